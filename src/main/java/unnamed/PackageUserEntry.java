package unnamed;

import android.os.UserHandle;

/** A package of one user (Launcher3's PackageUserKey). */
public class PackageUserEntry {
    public final String packageName;
    public final UserHandle user;

    public PackageUserEntry(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }
}
