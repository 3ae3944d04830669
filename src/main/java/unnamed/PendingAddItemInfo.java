package unnamed;

import android.content.ComponentName;

/** An item about to be added to the launcher from a picker (Launcher3's PendingAddItemInfo): the component it
 *  comes from. */
public class PendingAddItemInfo extends LauncherItem {
    public ComponentName componentName;

    @Override
    public ComponentName getComponent() {
        return componentName;
    }
}
