// Stands in for the Kwai ad SDK (com.kwai.network.sdk), which no registry serves: only the members the app calls.
// Every load is answered through the listener the app hands in, on the main thread.
package com.kwai.network.sdk.api;

/** Why a load or a show failed. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
