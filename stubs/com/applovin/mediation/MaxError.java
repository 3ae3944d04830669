// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError(" + code + ", " + message + ")";
    }
}
