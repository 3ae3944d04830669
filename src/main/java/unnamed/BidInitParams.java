/*
 * Supplies BidMachine initialization parameters: targeting data wrapped with the given data
 * restrictions, the restrictions themselves, and the SDK's test-mode flag.
 */
package unnamed;

import io.bidmachine.InitializationParams;
import io.bidmachine.TargetingParams;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;

public class BidInitParams implements InitializationParams {
   public final DataRestrictions dataRestrictions;
   public final TargetingInfo targetingInfo;

   public BidInitParams(TargetingParams targetingParams, DataRestrictions dataRestrictions) {
      // The targeting is wrapped once here, so every getTargetingInfo call returns the same
      // restricted view.
      this.targetingInfo = new RestrictedTargetingInfo(dataRestrictions, targetingParams);
      this.dataRestrictions = dataRestrictions;
   }

   @Override
   public DataRestrictions getDataRestrictions() {
      return this.dataRestrictions;
   }

   @Override
   public TargetingInfo getTargetingInfo() {
      return this.targetingInfo;
   }

   @Override
   public boolean isTestMode() {
      // This is read from the SDK singleton on each call, so it follows later changes.
      return io.bidmachine.BidMachineImpl.get().isTestMode();
   }
}
