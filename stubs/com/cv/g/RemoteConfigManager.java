// Stand-in for the remote-configuration SDK's entry (com.cv.g.RemoteConfigManager, served by no registry): the
// members ConfigSync calls. The SDK's server is not named by the app (no setting holds it), so none is reached:
// initialize() only marks the SDK started, and its config and cache stores keep their empty values ("" and an empty
// map), which sends ConfigSync.syncParams down its empty-config path.
package com.cv.g;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RemoteConfigManager {
    /** The fetched config as JSON text ("" until a fetch succeeds). */
    public static final MutableStateFlow<Object> configStore = StateFlowKt.MutableStateFlow("");

    private static final MutableStateFlow<Object> cacheStore = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    private static volatile boolean initialized;

    private RemoteConfigManager() {
    }

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static MutableStateFlow<Object> getCacheStore() {
        return cacheStore;
    }

    /** A proxy selector that sends every request directly (the SDK's client bypasses system proxies). */
    public static final class NoProxySelector extends ProxySelector {
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException error) {
        }
    }
}
