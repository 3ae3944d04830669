// Stands in for quickstep's ClearAllButton (the launcher host's "clear all" button of the overview, not served by
// the registries): a plain view whose visibility alpha the overview's animations move.
package com.android.quickstep.views;

import android.content.Context;
import android.util.FloatProperty;
import android.view.View;

public class ClearAllButton extends View {

    public ClearAllButton(Context context) {
        super(context);
    }

    /** The button's visibility alpha (VISIBILITY_ALPHA). */
    public static final FloatProperty<ClearAllButton> r0 = new FloatProperty<ClearAllButton>("visibilityAlpha") {
        @Override
        public void setValue(ClearAllButton button, float value) {
            button.setAlpha(value);
        }

        @Override
        public Float get(ClearAllButton button) {
            return button.getAlpha();
        }
    };
}
