/*
 * Supplies Glide with a connectivity monitor that depends on whether ACCESS_NETWORK_STATE is
 * granted. When it is, a ReceiverNetworkMonitor bound to the context and listener is returned;
 * otherwise a NoOpNetworkMonitor is returned, so Glide still gets a monitor either way.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class ConnectivityMonitorFactory implements com.bumptech.glide.manager.ConnectivityMonitorFactory {
    @Override
    public ConnectivityMonitor build(
            Context context, ConnectivityMonitor.ConnectivityListener listener) {
        boolean isConnectivityPermissionGranted =
                ContextColors2.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                        == PackageManager.PERMISSION_GRANTED;

        // The message is only chosen and logged when debug logging is enabled for this tag.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            final String logMessage = isConnectivityPermissionGranted
                    ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                    : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor";
            Log.d("ConnectivityMonitor", logMessage);
        }

        return isConnectivityPermissionGranted
                ? new ReceiverNetworkMonitor(context, listener)
                : new NoOpNetworkMonitor();

    }
}
