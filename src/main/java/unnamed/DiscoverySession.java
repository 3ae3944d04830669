/*
 * Adapts a LauncherActivityInfo into an AppItem by copying its component name, user and label and
 * setting the item type to -105.
 */
package unnamed;

import android.content.pm.LauncherActivityInfo;

public class DiscoverySession extends AppItem {

    public LauncherActivityInfo source;

    public DiscoverySession(LauncherActivityInfo source) {
        this.source = source;
        this.component = source.getComponentName();
        this.user = source.getUser();
        this.label = source.getLabel();
        this.itemType = -105;
    }
}
