package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

/** Glide's NullConnectivityMonitor (package-private there): used without the network-state permission; does nothing. */
final class NoOpNetworkMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
