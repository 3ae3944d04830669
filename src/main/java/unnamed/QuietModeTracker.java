package unnamed;

import android.os.UserHandle;
import android.os.UserManager;
import android.util.LongSparseArray;
import android.util.SparseBooleanArray;

/** Tracker for quiet mode of user profiles. */
public class QuietModeTracker {

  public final LongSparseArray<UserHandle> userHandleBySerial;
  private final LongSparseArray<Boolean> quietModeBySerial;
  private final SparseBooleanArray quietModeByHashCode;

  public QuietModeTracker() {
    userHandleBySerial = new LongSparseArray<>();
    quietModeBySerial = new LongSparseArray<>();
    quietModeByHashCode = new SparseBooleanArray();
  }

  /** Refreshes internal known user handles (by serial) with quiet modes. */
  public void refresh(UserProfileSource handleMap, UserManager userManager) {
    // Entries are only added or overwritten. Profiles missing from a later refresh keep their last
    // recorded values.
    for (UserHandle userHandle : handleMap.getUserProfiles()) {
      long userSerial = handleMap.getSerialNumber(userHandle);
      boolean isQuietModeEnabled = userManager.isQuietModeEnabled(userHandle);
      userHandleBySerial.put(userSerial, userHandle);
      // Handles with equal hash codes share one entry, so the last one written wins.
      quietModeByHashCode.put(userHandle.hashCode(), isQuietModeEnabled);
      quietModeBySerial.put(userSerial, isQuietModeEnabled);
    }
  }

  /** Returns whether any known user is currently under quiet mode. */
  public boolean anyQuietModeEnabled() {
    for (int index = this.quietModeByHashCode.size() - 1; index >= 0; --index) {
      if (this.quietModeByHashCode.valueAt(index)) {
        return true;
      }
    }
    return false;
  }

  /** Returns the quiet mode status of the given user (by serial). */
  public boolean isQuietModeEnabled(long userSerial) {
    // A serial never recorded reads as false.
    return this.quietModeBySerial.get(userSerial, false);
  }

  /** Returns the quiet mode status of the given user handle. */
  public boolean isQuietModeEnabled(UserHandle userHandle) {
    // A handle never recorded reads as false.
    return this.quietModeByHashCode.get(userHandle.hashCode());
  }
}
