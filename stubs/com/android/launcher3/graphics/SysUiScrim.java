// Stands in for Launcher3's SysUiScrim (the launcher host's shade behind the system bars, not served by the
// registries): it keeps the shade's strength multiplier; the stand-in draws no shade.
package com.android.launcher3.graphics;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.FloatProperty;

public class SysUiScrim {

    private float multiplier = 1f;

    private static final FloatProperty<SysUiScrim> MULTIPLIER = new FloatProperty<SysUiScrim>("multiplier") {
        @Override
        public void setValue(SysUiScrim scrim, float value) {
            scrim.multiplier = value;
        }

        @Override
        public Float get(SysUiScrim scrim) {
            return scrim.multiplier;
        }
    };

    /** An animation of the shade's multiplier through the values (createSysuiMultiplierAnim). */
    public Animator i(float... values) {
        return ObjectAnimator.ofFloat(this, MULTIPLIER, values);
    }
}
