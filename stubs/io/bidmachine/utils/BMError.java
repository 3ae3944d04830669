// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.utils;

/** An error of a BidMachine load or show: its kind's code and message, or a network's own code and message. */
public class BMError {
    public static final BMError InternalUnknownError = new BMError(0, "Internal unknown error");
    public static final BMError IncorrectAdUnit = new BMError(1, "Incorrect ad unit");
    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A network's error, filed under [kind]. */
    public BMError(BMError kind, int code, String message) {
        this(code, kind.message + ": " + message);
    }

    /** An error thrown while loading, under message. */
    public static BMError throwable(String message, Throwable throwable) {
        return new BMError(InternalUnknownError, 0, message + ": " + throwable);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
