// Stands in for com.android.launcher3.util.VibratorHelper (Launcher3's haptics helper; the launcher host, not
// served by the registries): one per app, plays a vibration effect on the device's vibrator when it has one.
package com.android.launcher3.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibratorHelper {

    public static final MainThreadInitializedObject<VibratorHelper> INSTANCE =
            new MainThreadInitializedObject<>(VibratorHelper::new);

    /** The tick played when a swipe reaches the overview. */
    public static final VibrationEffect OVERVIEW_HAPTIC = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);

    private final Vibrator vibrator;

    public VibratorHelper(Context context) {
        vibrator = context.getSystemService(Vibrator.class);
    }

    public void vibrate(VibrationEffect effect) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(effect);
        }
    }
}
