// Stands in for the Vungle/Liftoff Monetize SDK (com.vungle:vungle-ads), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
