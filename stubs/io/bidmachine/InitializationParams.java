// Stands in for BidMachine (io.bidmachine:ads and its GAM network adapters), which no configured registry serves:
// only the members the app calls.
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;

public interface InitializationParams {
    DataRestrictions getDataRestrictions();

    TargetingInfo getTargetingInfo();

    boolean isTestMode();
}
