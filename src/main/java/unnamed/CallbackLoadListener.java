package unnamed;

import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.utils.BMError;

/** A network load's listener that answers BidMachine through the ad's callback; a failed load is told to it as is. */
public abstract class CallbackLoadListener<CallbackT extends UnifiedAdCallback> {
    private final CallbackT callback;

    public CallbackLoadListener(CallbackT callback) {
        this.callback = callback;
    }

    public CallbackT getCallback() {
        return callback;
    }

    public void onAdLoadFailed(BMError error) {
        callback.onAdLoadFailed(error);
    }
}
