/*
 * Reports connectivity changes to a listener while started. onStart reads the current state and
 * registers a receiver for connectivity broadcasts; each broadcast re-reads the state and calls
 * the listener only when it differs from the last one, and onStop unregisters. The isRegistered
 * flag makes repeated starts and stops no-ops.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Glide's DefaultConnectivityMonitor (package-private there): while started, listens to connectivity broadcasts and
 * tells the listener when the device goes on or off line.
 */
final class ReceiverNetworkMonitor implements ConnectivityMonitor {
    private final Context context;
    private final ConnectivityMonitor.ConnectivityListener listener;
    private boolean isConnected;
    private boolean isRegistered;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean wasConnected = isConnected;
            isConnected = isConnected(context);
            // Broadcasts that leave the state unchanged are dropped, so the listener sees only
            // transitions.
            if (wasConnected != isConnected) {
                listener.onConnectivityChanged(isConnected);
            }
        }
    };

    ReceiverNetworkMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // The application context is kept so the registered receiver does not hold on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private void register() {
        if (isRegistered) {
            return;
        }
        // Read before registering so the first broadcast is compared against the current state,
        // not a stale one.
        isConnected = isConnected(context);
        try {
            context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // Set only after registration succeeds; if a SecurityException is thrown the flag
            // stays false, so a later onStart tries again and onStop does nothing.
            isRegistered = true;
        } catch (SecurityException e) {
            Log.w("ConnectivityMonitor", "Failed to register", e);
        }
    }

    private void unregister() {
        if (!isRegistered) {
            return;
        }
        context.unregisterReceiver(connectivityReceiver);
        isRegistered = false;
    }

    boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            // Assume connected when the state can't be read.
            return true;
        }
        // No active network counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    /**
     * Nothing to release here; the receiver is removed in onStop.
     */
    @Override
    public void onDestroy() {
    }
}
