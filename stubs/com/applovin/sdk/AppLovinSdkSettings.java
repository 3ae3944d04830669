// Stands in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean verboseLogging;
    private boolean muted;

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
