package unnamed;

import io.bidmachine.TargetingParams;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;

/** The app's targeting, less the user's details when the data restrictions forbid sending them. */
public class RestrictedTargetingInfo extends TargetingInfo {
    public final DataRestrictions dataRestrictions;

    public RestrictedTargetingInfo(DataRestrictions dataRestrictions, TargetingParams targetingParams) {
        super(targetingParams);
        this.dataRestrictions = dataRestrictions;
    }

    @Override
    public String getUserId() {
        return dataRestrictions != null && dataRestrictions.canSendUserInfo() ? super.getUserId() : null;
    }
}
