// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** Receives a custom network adapter's load result. */
public interface TUCustomLoadListener {
    void onAdCacheLoaded();

    void onAdLoadError(String code, String message);
}
