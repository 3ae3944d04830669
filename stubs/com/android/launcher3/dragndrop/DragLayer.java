// Stands in for com.android.launcher3.dragndrop.DragLayer (Launcher3's top frame that drags and drop animations
// run in; the launcher host, not served by the registries): places a view's rect in its own coordinates and
// animates a view in it.
package com.android.launcher3.dragndrop;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DragLayer extends FrameLayout {

    private View animatedView;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view a drop animation moves (getAnimatedView), or null when none runs. */
    public View getAnimatedView() {
        return animatedView;
    }

    /** The view's rect in this layer's coordinates (getViewRectRelativeToSelf). */
    public void u(View view, Rect outRect) {
        int[] self = new int[2];
        int[] other = new int[2];
        getLocationInWindow(self);
        view.getLocationInWindow(other);
        int left = other[0] - self[0];
        int top = other[1] - self[1];
        outRect.set(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    /** Animates the view (animateView): the listener moves it on each frame for the duration; the end action runs
     *  when it ends. */
    public void E(View view, ValueAnimator.AnimatorUpdateListener listener, int duration, TimeInterpolator interpolator,
                  Runnable endAction, int animationEndStyle, View anchorView) {
        animatedView = view;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(listener);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                animatedView = null;
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    private unnamed.TouchController[] controllers = new unnamed.TouchController[0];
    private unnamed.TouchController activeController;

    /** Sets the launcher's touch controllers (recreateControllers): each touch is offered to them in turn, and the
     *  first that intercepts it takes the rest of the gesture. */
    public void setTouchControllers(unnamed.TouchController... controllers) {
        this.controllers = controllers;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            activeController = null;
        }
        if (activeController == null) {
            for (unnamed.TouchController controller : controllers) {
                if (controller.onInterceptTouchEvent(event)) {
                    activeController = controller;
                    break;
                }
            }
        }
        return activeController != null;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (activeController == null) {
            return false;
        }
        return activeController.onTouchEvent(event);
    }

    /** Maps the point in the descendant's coordinates (changed in place) to this layer's, and returns the
     *  descendant's scale relative to it (getDescendantCoordRelativeToSelf). */
    public float t(View descendant, int[] coord) {
        float scale = 1f;
        float[] point = {coord[0], coord[1]};
        View view = descendant;
        while (view != null && view != this) {
            point[0] = point[0] * view.getScaleX() + view.getLeft() + view.getTranslationX() - view.getScrollX();
            point[1] = point[1] * view.getScaleY() + view.getTop() + view.getTranslationY() - view.getScrollY();
            scale *= view.getScaleX();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        coord[0] = Math.round(point[0]);
        coord[1] = Math.round(point[1]);
        return scale;
    }
}
