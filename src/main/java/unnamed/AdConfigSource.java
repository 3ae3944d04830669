package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Where the ads SDK reads the app's ad settings from (com.ads.bridge.AdConfigAdapter). */
public interface AdConfigSource {
    StateFlow observeConfig();
}
