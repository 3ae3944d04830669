/*
 * Supplies the settings StateFlow from DelegatingAdsFacade through the AdConfigSource interface;
 * AdsBridge passes an instance into its WebLauncher launch options.
 */
package com.ads.bridge;

import unnamed.AdConfigSource;
import unnamed.DelegatingAdsFacade;
import kotlinx.coroutines.flow.StateFlow;

public final class AdConfigAdapter implements AdConfigSource {

    @Override
    public StateFlow observeConfig() {
        return DelegatingAdsFacade.INSTANCE.getSettings();
    }
}
