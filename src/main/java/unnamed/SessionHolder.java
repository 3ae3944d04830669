package unnamed;

import android.os.UserHandle;

/** A package being installed (Launcher3's PackageInstallInfo): its name and user. */
public class SessionHolder {
    public final String packageName;
    public final UserHandle user;

    public SessionHolder(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }
}
