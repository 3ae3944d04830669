package unnamed;

/** An app's launcher entry a home-screen shortcut is made from (Launcher3's AppInfo): its label and intent. */
public abstract class ShortcutSource extends ShortcutBase {
}
