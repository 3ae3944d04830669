/*
 * Returns the connectivity manager's active network, which is null when no default network is
 * available.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NetworkUtils2 {
    @Nullable
    public static final Network getActiveNetwork(@NotNull ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}
