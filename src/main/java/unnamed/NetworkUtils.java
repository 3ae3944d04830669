/*
 * Static pass-throughs to ConnectivityManager and NetworkCapabilities for capability lookups and
 * callback removal.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NetworkUtils {

    @Nullable
    public static final NetworkCapabilities getCapabilities(@NotNull ConnectivityManager connectivityManager, @Nullable Network network) {
        // The platform returns null when the network is null or unknown to the system.
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(@NotNull NetworkCapabilities nc, int capability) {
        return nc.hasCapability(capability);
    }

    public static final void unregisterCallback(@NotNull ConnectivityManager connectivityManager, @NotNull ConnectivityManager.NetworkCallback callback) {
        // The platform throws IllegalArgumentException if the callback is not currently
        // registered.
        connectivityManager.unregisterNetworkCallback(callback);
    }

}
