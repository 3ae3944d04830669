/*
 * Sets CONTROL_SETTINGS_OVERRIDE to 1 on a Camera2 config builder at the caller's option priority.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.camera2.impl.Camera2ImplConfig;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

public final class OverrideSettingsHelper {
    public static final OverrideSettingsHelper INSTANCE = new OverrideSettingsHelper();

    public static final void applyControlSettingsOverride(Camera2ImplConfig.Builder builder, Config.OptionPriority selector) {
        // The capture-request key exists only from API level 34, so older devices leave the
        // builder untouched.
        if (Build.VERSION.SDK_INT >= 34) {
            builder.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1, selector);
        }
    }
}
