// Stands in for the Kwai ad SDK (com.kwai.network.sdk), which no registry serves: only the members the app calls.
// Every load is answered through the listener the app hands in, on the main thread.
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
