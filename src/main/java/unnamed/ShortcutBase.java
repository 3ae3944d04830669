package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/** A launcher item with a label and an icon (Launcher3's ItemInfoWithIcon): the base of the home screen's shortcuts. */
public abstract class ShortcutBase {
    public int type;
    public UserHandle userHandle;
    public CharSequence label;
    public CharSequence badgedLabel;
    public int stateFlags;
    public com.android.launcher3.icons.b item;

    public ShortcutBase() {
        this.userHandle = Process.myUserHandle();
    }

    public ShortcutBase(ShortcutBase other) {
        this.type = other.type;
        this.userHandle = other.userHandle;
        this.label = other.label;
        this.badgedLabel = other.badgedLabel;
        this.stateFlags = other.stateFlags;
        this.item = other.item;
    }

    public abstract Intent getIntent();

    @Override
    public abstract ShortcutBase clone();

    public ComponentName getComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    public boolean isDefaultUser() {
        return Process.myUserHandle().equals(userHandle);
    }

    /** Writes the item's columns: its type and its user's serial number. */
    public void addToPersistable(ItemUpdate itemUpdate) {
        itemUpdate.putInt("itemType", type).putUser("profileId", userHandle);
    }
}
