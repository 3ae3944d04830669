/*
 * Declares a service that refuses binding and offers a static lookup of its own ServiceInfo, built
 * from a ComponentName for this class and the ServiceFlags value combined with GET_META_DATA.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

public final class AppService extends Service {

    public abstract static class ServiceFlags {
        public static int getFlags() {
            return 512;
        }
    }

    public static ServiceInfo getServiceInfo2(Context context) throws PackageManager.NameNotFoundException {

        // GET_META_DATA makes the package manager fill ServiceInfo.metaData; without it that field
        // comes back null.
        int flags = ServiceFlags.getFlags() | PackageManager.GET_META_DATA;

        ComponentName componentName = new ComponentName(context, AppService.class);
        PackageManager pm = context.getPackageManager();

        // Throws NameNotFoundException when the package manager has no entry for this component.
        return pm.getServiceInfo(componentName, flags);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
