/*
 * One-shot broadcast receiver that checks each tracked package and user pair when it fires.
 * Packages that are not enabled are reported to the model callbacks: those still installed go to
 * onPackagesUnavailable, and those no longer installed go to onPackagesRemoved. After one pass
 * over the entries it unregisters itself through the context captured in the constructor, so it
 * handles a single broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import com.android.launcher3.s;

import java.util.ArrayList;
import java.util.Set;

public class PackageStateReceiver extends BroadcastReceiver {

    private final PackageEventListener modelCallbacks;
    private final Context context;
    private final Set<PackageUserEntry> entries;

    public PackageStateReceiver(s launcher, Set<PackageUserEntry> entries) {
        modelCallbacks = launcher.q();
        context = launcher.i();
        this.entries = entries;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        PackageStateChecker packageCache = new PackageStateChecker(context);

        for (PackageUserEntry entry : entries) {
            UserHandle user = entry.user;
            // The lists are rebuilt for every entry, so each callback carries at most one package,
            // for that entry's user.
            ArrayList<String> uninstalled = new ArrayList<>();
            ArrayList<String> packages = new ArrayList<>();
            // Enabled packages are skipped entirely and trigger no callback.
            if (!launcherApps.isPackageEnabled(entry.packageName, user)) {
                boolean exists = packageCache.isInstalled(entry.packageName, user);
                if (exists) {
                    packages.add(entry.packageName);
                } else {
                    uninstalled.add(entry.packageName);
                }
            }

            if (!uninstalled.isEmpty()) {
                modelCallbacks.onPackagesRemoved(
                        user, uninstalled.toArray(new String [uninstalled.size()]));
            }
            if (!packages.isEmpty()) {
                modelCallbacks.onPackagesUnavailable(packages.toArray(new String [packages.size()]),
                        user, false);
            }
        }
        // The receiver unregisters with the stored context rather than the one passed to
        // onReceive.
        this.context.unregisterReceiver(this);
    }
}
