package unnamed;

/** An app of the launcher's all-apps list (Launcher3's AppInfo): its title. */
public class AppEntry extends LauncherItem {
    public CharSequence title;
}
