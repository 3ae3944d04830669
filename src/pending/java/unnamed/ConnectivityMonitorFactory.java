package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class ConnectivityMonitorFactory implements NetworkMonitorFactory {
    @Override
    public NetworkMonitor build(
            Context context, NetworkMonitor.Listener listener) {
        boolean isConnectivityPermissionGranted =
                ContextColors2.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                        == PackageManager.PERMISSION_GRANTED;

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
