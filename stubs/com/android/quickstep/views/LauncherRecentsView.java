// Stands in for quickstep's LauncherRecentsView (the launcher host's overview panel, not served by the
// registries): the recents view with a clear-all button and a split placeholder; it holds no task pages, so the
// calls that update or fade its pages have nothing to act on, and its fades move its content alpha.
package com.android.quickstep.views;

import android.content.Context;

import unnamed.AnimatorBuilder;
import unnamed.Interpolators;
import unnamed.LauncherUiState;

public class LauncherRecentsView extends c {

    private static final long FADE_DURATION = 300L;

    private final ClearAllButton clearAllButton;
    private final SplitPlaceholderView splitPlaceholder;

    public LauncherRecentsView(Context context) {
        super(context);
        clearAllButton = new ClearAllButton(context);
        splitPlaceholder = new SplitPlaceholderView(context);
    }

    public ClearAllButton getClearAllButton() {
        return clearAllButton;
    }

    public SplitPlaceholderView getSplitPlaceholder() {
        return splitPlaceholder;
    }

    /** Whether the overview's actions show in the state. */
    public boolean g3(LauncherUiState state) {
        return state.showsOverviewUi();
    }

    /** Brings the task pages up to date (none here). */
    public void u3() {
    }

    /** Lets go of the task pages' resources (none here). */
    public void Z2() {
    }

    /** Settles the task pages after the overview shows (none here). */
    public void H2(int reason) {
    }

    /** An animation that fades the overview's content in. */
    public AnimatorBuilder V1() {
        AnimatorBuilder builder = new AnimatorBuilder(FADE_DURATION);
        builder.addFloat(this, Q2, 0f, 1f, Interpolators.LINEAR);
        return builder;
    }

    /** An animation that fades the overview's content out (at once when not animated). */
    public AnimatorBuilder Q1(boolean animate) {
        AnimatorBuilder builder = new AnimatorBuilder(animate ? FADE_DURATION : 0L);
        builder.addFloat(this, Q2, getAlpha(), 0f, Interpolators.LINEAR);
        return builder;
    }
}
