package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class DefaultAdProvider implements AdProvider {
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
        return FrequencyCapManager.Companion.getInstance().hasStoredCount();
    }

    @Override
    public FlowCollector showAd(FragmentActivity activity, String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return FrequencyCapManager.Companion.getInstance().observeDialog(activity, placement);
    }
}
