// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** The answer of a custom network's initialization. */
public interface MediationInitCallback {
    void onSuccess();

    void onFail(String error);
}
