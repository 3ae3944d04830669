package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

public final class OverrideSettingsHelper {
    public static final OverrideSettingsHelper INSTANCE = new OverrideSettingsHelper();

    public static final void applyControlSettingsOverride(CaptureRequestOptions.Builder builder, ResolutionFilter.Selector selector) {
        if (Build.VERSION.SDK_INT >= 34) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1, selector);
        }
    }
}
