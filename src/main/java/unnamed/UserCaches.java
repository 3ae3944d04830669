/*
 * Wraps the platform UserManager in one shared instance, created through
 * MainThreadInitializedObject from a context. Profile and serial-number queries pass straight to
 * it, with no caching of their results.
 */
package unnamed;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.util.MainThreadInitializedObject;

public class UserCaches {
    public static final MainThreadInitializedObject<UserCaches> INSTANCE =
            new MainThreadInitializedObject<>(UserCaches::new);

    private final UserManager userManager;

    private UserCaches(Context context) {
        userManager = context.getSystemService(UserManager.class);
    }

    /** The profiles of the device's user (the user and its work profile, if any). */
    public java.util.List<UserHandle> getUserProfiles() {
        return userManager.getUserProfiles();
    }

    public long getSerialNumber(UserHandle user) {
        return userManager.getSerialNumberForUser(user);
    }
}
