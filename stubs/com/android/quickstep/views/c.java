// Stands in for com.android.quickstep.views.c, quickstep's RecentsView under its shrunk name (the launcher host's
// overview, not served by the registries): a plain frame with no task pages behind it; the properties the
// project animates set its alpha and keep the offset of the (absent) neighbouring pages.
package com.android.quickstep.views;

import android.content.Context;
import android.util.FloatProperty;
import android.widget.FrameLayout;

public class c extends FrameLayout {

    private float adjacentPageOffset;

    public c(Context context) {
        super(context);
    }

    /** The overview's content alpha. */
    public static final FloatProperty<c> Q2 = new FloatProperty<c>("contentAlpha") {
        @Override
        public void setValue(c view, float value) {
            view.setAlpha(value);
        }

        @Override
        public Float get(c view) {
            return view.getAlpha();
        }
    };

    /** How far the pages beside the current one are moved aside. */
    public static final FloatProperty<c> T2 = new FloatProperty<c>("adjacentPageOffset") {
        @Override
        public void setValue(c view, float value) {
            view.adjacentPageOffset = value;
        }

        @Override
        public Float get(c view) {
            return view.adjacentPageOffset;
        }
    };

    private final unnamed.LauncherState orientedState = new unnamed.LauncherState();

    /** The orientation its pages are laid out in (getPagedViewOrientedState). */
    public unnamed.LauncherState getPagedViewOrientedState() {
        return orientedState;
    }

    /** The overview's scale. */
    public static final FloatProperty<c> Y2 = new FloatProperty<c>("recentsScale") {
        @Override
        public void setValue(c view, float value) {
            view.setScaleX(value);
            view.setScaleY(value);
        }

        @Override
        public Float get(c view) {
            return view.getScaleX();
        }
    };

    /** The overview's shift along its secondary axis. */
    public static final FloatProperty<c> V2 = new FloatProperty<c>("secondaryTranslation") {
        @Override
        public void setValue(c view, float value) {
            view.setTranslationY(value);
        }

        @Override
        public Float get(c view) {
            return view.getTranslationY();
        }
    };
}
