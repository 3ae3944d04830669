// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine.models;

/** What the user's consent lets BidMachine send. */
public interface DataRestrictions {
    boolean canSendUserInfo();
}
