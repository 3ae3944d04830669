// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine;

/** The SDK's state; test mode is off. */
public final class BidMachineImpl {
    private static final BidMachineImpl INSTANCE = new BidMachineImpl();

    private BidMachineImpl() {
    }

    public static BidMachineImpl get() {
        return INSTANCE;
    }

    public boolean isTestMode() {
        return false;
    }
}
