/*
 * Counts draw passes of a view's root hierarchy and uses that count to correct ValueAnimators
 * whose play time advances without frames being drawn. The tracker registers itself as a draw
 * listener on the root view while the view is attached and unregisters on detach. trackAnimator
 * adds a per-animator listener that compares draw progress with play time on each update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewDrawTracker implements ViewTreeObserver.OnDrawListener, View.OnAttachStateChangeListener {

    private static final String TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    private View rootView;
    private long drawCount;

    public ViewDrawTracker(View view) {
        view.addOnAttachStateChangeListener(this);
        // Attach callbacks fire only for later attachments, so a view that is already attached is
        // registered here directly.
        if (view.isAttachedToWindow()) {
            onViewAttachedToWindow(view);
        }
    }

    public <T extends ValueAnimator> T trackAnimator(T animator) {
        animator.addUpdateListener(new FrameCountingUpdateListener());
        return animator;
    }

    @Override
    public void onDraw() {
        drawCount++;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The root is kept so that detach removes the listener from the same observer.
        rootView = view.getRootView();
        rootView.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnDrawListener(this);
            rootView = null;
        }
    }

    public class FrameCountingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private long startDrawCount;
        private long startTime = -1;
        private boolean running;
        private boolean nudged;

        private FrameCountingUpdateListener() {}

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            long currentTime = System.currentTimeMillis();
            // The first update records the baseline draw count and wall-clock time.
            if (startTime == -1) {
                startDrawCount = drawCount;
                startTime = currentTime;
            }

            long playTime = animation.getCurrentPlayTime();
            boolean finished = Float.compare(1.0f, animation.getAnimatedFraction()) == 0;
            // Checks run only while the window is visible and the animation is unfinished. running
            // blocks re-entry, because setCurrentPlayTime below delivers a nested update.
            if (!running && rootView != null && rootView.getWindowVisibility() == View.VISIBLE
                    && playTime < animation.getDuration() && !finished) {

                running = true;
                long drawsSinceStart = drawCount - startDrawCount;
                // Stalled means play time has advanced within the first second with no draw at
                // all; the animator is rewound to 0 and a redraw is requested.
                boolean stalled = drawsSinceStart == 0
                        && currentTime < startTime + 1000L
                        && playTime > 0;

                if (stalled) {
                    rootView.invalidate();
                    animation.setCurrentPlayTime(0);

                } else {
                    int frameTime = com.android.launcher3.util.a.h(rootView.getContext());
                    // With exactly one draw in the first second, and wall time and play time both
                    // past frameTime, play time is set back to frameTime once. Example: frameTime
                    // 16 and playTime 40 set it to 16.
                    boolean shouldNudge = drawsSinceStart == 1
                            && currentTime < startTime + 1000L
                            && !nudged
                            && currentTime > startTime + frameTime
                            && playTime > frameTime;

                    if (shouldNudge) {
                        animation.setCurrentPlayTime(frameTime);
                        nudged = true;
                    } else if (drawsSinceStart > 1) {
                        rootView.post(() -> animation.removeUpdateListener(FrameCountingUpdateListener.this));
                    }
                }
                running = false;
            }
        }
    }
}
