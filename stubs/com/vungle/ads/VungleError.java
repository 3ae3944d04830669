// Stands in for the Vungle/Liftoff Monetize SDK (com.vungle:vungle-ads), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.vungle.ads;

public class VungleError extends Exception {
    public static final int AD_NOT_LOADED = 210;
    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
