package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * An item of the launcher (Launcher3's ItemInfo under the project name): its type, the container it sits in, its
 * place on the grid, its user, and the intent it starts.
 */
public class LauncherItem {
    public int id = -1;
    public int itemType;
    public int container = -1;
    public int screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public UserHandle user = Process.myUserHandle();

    /** The intent the item starts; a plain item starts none. */
    public Intent getIntent() {
        return null;
    }

    /** The component the item's intent names, or null. */
    public ComponentName getComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    /** The same component, under the name the search callers read (getComponentName). */
    public ComponentName getComponentName() {
        return getComponent();
    }

    /** Writes the item's columns: its type and its user's serial number. */
    public void addToPersistable(ItemUpdate itemUpdate) {
        itemUpdate.putInt("itemType", itemType).putUser("profileId", user);
    }

    /** The item's log record (buildProto); the stand-in log records no more than a widget's part and where the
     *  item was picked from, which subclasses fill in. */
    public com.android.launcher3.logger.LauncherAtom$ItemInfo buildProto(ContainerItem container) {
        return com.android.launcher3.logger.LauncherAtom$ItemInfo.newBuilder().build();
    }

    /** The item's fields as text, for dumps and logs. */
    public String dumpProperties() {
        return "id=" + id + " type=" + itemType + " container=" + container + " screen=" + screenId
                + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY + ") user=" + user;
    }
}
