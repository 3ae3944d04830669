// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {
    Context getContext();

    Context getApplicationContext();
}
