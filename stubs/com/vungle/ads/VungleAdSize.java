// Stands in for the Vungle/Liftoff Monetize SDK (com.vungle:vungle-ads), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.vungle.ads;

public class VungleAdSize {
    public final int width;
    public final int height;

    public VungleAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
