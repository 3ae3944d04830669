/*
 * Handles back presses for ContentActivity's FlowController. When the controller cannot go back,
 * the flow finishes at once. Otherwise each press raises a counter and asks ConsentHelper to show
 * its dialog for the target. The dialog's callbacks decide whether the flow finishes.
 */
package com.app.ui;

import androidx.activity.OnBackPressedCallback;

import com.app.consent.ConsentHelper;

import unnamed.FlowController;

public final class BackPressCallback extends OnBackPressedCallback {

    public final FlowController flow;
    public final ContentActivity activity;
    public final String target;
    /**
     * Counts only the presses that reach the dialog branch. It is never reset, so it keeps growing
     * for as long as this callback lives.
     */
    public int pressCount = 0;

    public BackPressCallback(FlowController flow, ContentActivity activity, String target) {
        super(true);
        this.flow = flow;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (!flow.canGoBack()) {
            flow.finish();
        } else {
            pressCount++;
            ConsentHelper.Companion.getInstance().showConsentDialog(activity, target, true,
                message -> {
                    // The flow finishes here only from the third counted press onward. For
                    // example, when pressCount is 1 or 2 the flow stays open.
                    if (pressCount >= 3) {
                        flow.finish();
                    }
                },
                () -> {
                    // The second callback finishes the flow whatever the press count is.
                    flow.finish();
                });
        }
    }
}
