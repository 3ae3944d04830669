package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/** An app of the launcher (Launcher3's AppInfo): its activity's component and the intent that starts it, with its
 *  title and icon; home-screen shortcuts are made from it. */
public class AppEntry extends ShortcutBase {
    public ComponentName component;
    public Intent intent;

    public AppEntry() {
    }

    public AppEntry(AppEntry other) {
        super(other);
        this.component = other.component;
        this.intent = other.intent;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public ComponentName getComponent() {
        return component;
    }

    /** Whether the app's icon is still a low-resolution (or missing) one, so it is loaded from the cache first. */
    public boolean shouldUseCache() {
        return icon == null || icon.d();
    }

    @Override
    public AppEntry clone() {
        return new AppEntry(this);
    }
}
