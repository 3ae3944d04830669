/*
 * Implements RateProvider by passing each call to the FrequencyCapManager singleton. initialize
 * gives it the context, isAvailable and isReady use its canShow and stored-count checks, and
 * showAd returns its dialog flow for the activity and placement. The class keeps no state of its
 * own.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

public final class DefaultAdProvider implements RateProvider {
    @Override
    public void initialize(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        FrequencyCapManager.Companion.getInstance().init(context);
    }

    @Override
    public boolean isAvailable() {
        return FrequencyCapManager.Companion.getInstance().canShow();
    }

    @Override
    public boolean isReady() {
        return FrequencyCapManager.Companion.getInstance().safeExistenceOfStoredCount();
    }

    @Override
    public Flow<Result<Boolean>> showAd(FragmentActivity activity, String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The Flow comes straight from the manager; when it runs and what it emits depend on the
        // manager, not on this class.
        return FrequencyCapManager.Companion.getInstance().observeDialog(activity, placement);
    }
}
