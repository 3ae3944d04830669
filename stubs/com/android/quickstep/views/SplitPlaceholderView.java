// Stands in for quickstep's SplitPlaceholderView (the launcher host's placeholder of a split-screen task, not
// served by the registries): a plain view whose alpha the overview's animations move.
package com.android.quickstep.views;

import android.content.Context;
import android.util.FloatProperty;
import android.view.View;

public class SplitPlaceholderView extends View {

    public SplitPlaceholderView(Context context) {
        super(context);
    }

    /** The placeholder's alpha (ALPHA_FLOAT). */
    public static final FloatProperty<SplitPlaceholderView> g0 = new FloatProperty<SplitPlaceholderView>("alpha") {
        @Override
        public void setValue(SplitPlaceholderView view, float value) {
            view.setAlpha(value);
        }

        @Override
        public Float get(SplitPlaceholderView view) {
            return view.getAlpha();
        }
    };
}
