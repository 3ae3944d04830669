/*
 * Answers layout questions in terms of a primary and a secondary axis. Most methods check
 * primaryIsX() and then return the x-side or y-side value of a view, rect, motion event or
 * velocity tracker, so an override returning false swaps those choices. Several methods return
 * fixed values: one page, no side spacing, no RTL, an empty item list and a span of 1.
 * computeScaledOffset builds on computeOffset and getChildScale, and applyScale builds on
 * interpolateScale, so any change to those inner methods carries through to the outer ones.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.util.FloatProperty;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.List;

/** The overview's layout in portrait: pages run along x (the primary axis), the secondary axis is y. */
public class DefaultLayoutStrategy implements LauncherLayoutHelper {

    /** The primary axis of a pair (x, y) in this orientation. */
    protected boolean primaryIsX() {
        // Each axis-dependent method below reads this value. Returning false swaps which side of
        // each pair those methods use.
        return true;
    }

    @Override
    public <T> T selectPrimary(T portrait, T landscape) {
        // Example: selectPrimary(a, b) returns a here, and would return b if primaryIsX() were
        // false.
        return primaryIsX() ? portrait : landscape;
    }

    @Override
    public <T> T selectSecondary(T portrait, T landscape) {
        // This mirrors selectPrimary, so the two methods never pick the same argument.
        return primaryIsX() ? landscape : portrait;
    }

    @Override
    public List<LayoutItem> getItems(com.android.launcher3.i config) {
        return Collections.emptyList();
    }

    @Override
    public int getItemSpan(LayoutItem item, com.android.launcher3.i config) {
        return 1;
    }

    @Override
    public float getVelocity(VelocityTracker tracker, int pointerId) {
        // Gives the velocity along the primary axis, in the units set by the tracker's last
        // computeCurrentVelocity call.
        return primaryIsX() ? tracker.getXVelocity(pointerId) : tracker.getYVelocity(pointerId);
    }

    @Override
    public int getSideSpacing(boolean landscape) {
        return 0;
    }

    @Override
    public void drawDivider(com.android.launcher3.i config, LinearLayout linearLayout, int position,
                            ShapeDrawable divider) {
        // The orientation is set before the divider; the position and config arguments are not
        // read.
        linearLayout.setOrientation(getOrientation());
        linearLayout.setDividerDrawable(divider);
    }

    @Override
    public float getRectHeight(RectF rect) {
        // Despite its name, this returns the extent across the secondary axis, which is the height
        // when pages run along x.
        return primaryIsX() ? rect.height() : rect.width();
    }

    @Override
    public int getCellRight(View view, Rect rect) {
        return primaryIsX() ? rect.right : rect.bottom;
    }

    @Override
    public float computeScaledOffset(float scrollPosition, View child, int childIndex) {
        // Example: scroll 300, child left 100 and scaleX 0.5 give (300 - 100) * 0.5 = 100.
        return computeOffset(scrollPosition, child, childIndex) * getChildScale(child);
    }

    @Override
    public void setAccessibilityCount(AccessibilityEvent event, int count) {
        if (primaryIsX()) {
            // The count is written as the scroll value on the primary axis.
            event.setScrollX(count);
        } else {
            event.setScrollY(count);
        }
    }

    @Override
    public int getWorkspaceInset(com.android.launcher3.i config, Rect rect) {
        return primaryIsX() ? rect.top : rect.left;
    }

    @Override
    public int getColumnCount(boolean landscape) {
        // Returns two columns only when landscape equals primaryIsX(), which here means landscape
        // is true; otherwise one column.
        return landscape == primaryIsX() ? 2 : 1;
    }

    @Override
    public int getCellTop(View view, Rect rect) {
        return primaryIsX() ? rect.top : rect.left;
    }

    @Override
    public float computeOffset(float scrollPosition, View child, int childIndex) {
        // The distance from the child's leading edge to the scroll position; it is positive once
        // the scroll has passed that edge.
        return scrollPosition - (primaryIsX() ? child.getLeft() : child.getTop());
    }

    @Override
    public int getViewSpacing(View view, boolean vertical) {
        // Here, vertical true gives the top padding and false gives the left padding.
        return vertical == primaryIsX() ? view.getPaddingTop() : view.getPaddingLeft();
    }

    @Override
    public int getOrientation() {
        return primaryIsX() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
    }

    @Override
    public int coerceMax(int value, int max) {
        // Clamps from above only, so negative values pass through unchanged.
        return Math.min(value, max);
    }

    @Override
    public boolean isTablet(Resources resources) {
        // A smallest width of 600dp is Android's common threshold for tablet layouts.
        return resources.getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public float lerp(float start, float end) {
        // Picks one endpoint without blending: start when x is primary, end otherwise.
        return primaryIsX() ? start : end;
    }

    @Override
    public float getRectCenterX(RectF rect) {
        return primaryIsX() ? rect.centerX() : rect.centerY();
    }

    @Override
    public FloatProperty mergeProperties(FloatProperty propertyA, FloatProperty propertyB,
                                         com.android.launcher3.i config) {
        // Returns propertyA here; config is not read.
        return selectPrimary(propertyA, propertyB);
    }

    @Override
    public <T> void applyScrollBy(T target, IntPairConsumer<T> scrollA, int delta) {
        if (primaryIsX()) {
            // The scroll delta fills the x slot and y gets zero.
            scrollA.accept(target, delta, 0);
        } else {
            scrollA.accept(target, 0, delta);
        }
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public int getChildHeight(View child) {
        return primaryIsX() ? child.getHeight() : child.getWidth();
    }

    @Override
    public int getChildOrder(View child) {
        return primaryIsX() ? child.getLeft() : child.getTop();
    }

    @Override
    public int getMeasuredSpan(View child) {
        return primaryIsX() ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }

    @Override
    public int getChildMargin(View child) {
        return primaryIsX() ? child.getPaddingLeft() : child.getPaddingTop();
    }

    @Override
    public float interpolateScale(float scale, float intensity) {
        // Moves scale toward 1 as intensity drops. Example: scale 0.8 and intensity 0.25 give 0.8
        // + 0.2 * 0.75 = 0.95. Intensity 1 leaves the scale unchanged, and intensity 0 gives 1.
        return scale + (1f - scale) * (1f - intensity);
    }

    @Override
    public void applyScale(LinearLayout layout, float intensity) {
        // The current scale is read on each call, so repeated calls with intensity below 1 keep
        // moving it toward 1.
        layout.setScaleX(interpolateScale(layout.getScaleX(), intensity));
        layout.setScaleY(interpolateScale(layout.getScaleY(), intensity));
    }

    @Override
    public int getCellLeft(View view, Rect rect) {
        return primaryIsX() ? rect.left : rect.top;
    }

    @Override
    public float getRectCenterY(RectF rect) {
        return primaryIsX() ? rect.centerY() : rect.centerX();
    }

    @Override
    public <T> void applyTranslationForced(T target, FloatPairConsumer<T> translate, float delta) {
        if (primaryIsX()) {
            translate.accept(target, delta, 0);
        } else {
            translate.accept(target, 0, delta);
        }
    }

    @Override
    public int adjustSize(int size) {
        return size;
    }

    @Override
    public FloatProperty<View> getAlphaProperty() {
        return ALPHA;
    }

    /**
     * One shared property object with no state of its own; get boxes the view's alpha as a Float.
     */
    private static final FloatProperty<View> ALPHA = new FloatProperty<View>("alpha") {
        @Override
        public void setValue(View view, float alpha) {
            view.setAlpha(alpha);
        }

        @Override
        public Float get(View view) {
            return view.getAlpha();
        }
    };

    @Override
    public void applyLayoutParams(LinearLayout.LayoutParams layoutParams, LinearLayout parent,
                                  com.android.launcher3.i config) {
        // Sets the orientation first and then the params; config is not read.
        parent.setOrientation(getOrientation());
        parent.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isRtl() {
        return false;
    }

    @Override
    public float getDensity() {
        // Uses the system-wide density rather than the density of any particular context.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public FloatProperty<View> getScaleProperty() {
        return AnimationProperties.SCALE;
    }

    @Override
    public int getChildWidth(View child) {
        return primaryIsX() ? child.getWidth() : child.getHeight();
    }

    @Override
    public float getChildScale(View child) {
        return primaryIsX() ? child.getScaleX() : child.getScaleY();
    }

    @Override
    public float getPointerOffset(MotionEvent event, int pointerId) {
        int index = event.findPointerIndex(pointerId);
        // The id is mapped to its current index because pointer indices can change between events,
        // while ids stay fixed.
        return primaryIsX() ? event.getX(index) : event.getY(index);
    }

    @Override
    public int getChildIndex(View child) {
        // Returns -1 when the child's parent is not a ViewGroup, for example when the child is
        // detached.
        return child.getParent() instanceof android.view.ViewGroup
                ? ((android.view.ViewGroup) child.getParent()).indexOfChild(child) : -1;
    }

    @Override
    public <T> void applyTranslation(T target, FloatPairConsumer<T> translate, float delta) {
        if (primaryIsX()) {
            // When x is primary, the delta goes to the second slot, which is the opposite of
            // applyTranslationForced.
            translate.accept(target, 0, delta);
        } else {
            translate.accept(target, delta, 0);
        }
    }

    @Override
    public ScrollHelper.ScrollStrategy getScrollStrategy() {
        return primaryIsX() ? ScrollHelper.ScrollStrategy.HORIZONTAL : ScrollHelper.ScrollStrategy.VERTICAL;
    }

    @Override
    public PointF computePivot(float intensity) {
        // Gives pivot fractions; example: intensity 1 gives (0.5, 1), the bottom centre, when x is
        // primary.
        return primaryIsX() ? new PointF(0.5f, intensity) : new PointF(intensity, 0.5f);
    }

    @Override
    public void normalizePoint(PointF point) {
        // Swaps the coordinates only when y is primary; when x is primary the point is left as is.
        if (!primaryIsX()) {
            point.set(point.y, point.x);
        }
    }

    @Override
    public Insets computeInsets(View view, int scrollPosition, int childIndex, boolean vertical) {
        // Example: scroll 10, index 2 and a measured width of 100 give start 10 + 2 * 100 = 210.
        int start = scrollPosition + childIndex * getMeasuredSpan(view);
        // With vertical true, start becomes the top inset; with false, it becomes the left inset.
        // The other sides copy the view's padding.
        return vertical == primaryIsX()
                ? new Insets(view.getPaddingLeft(), start, view.getPaddingRight(), view.getPaddingBottom())
                : new Insets(start, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @Override
    public boolean shouldInterpolate(float position, boolean adjustedScale) {
        // Only a position of exactly 0 with no adjusted scale skips interpolation.
        return adjustedScale || position != 0f;
    }

    @Override
    public int resolveSecondary(int primary, int secondary) {
        // Returns secondary here, and would return primary if primaryIsX() were false.
        return primaryIsX() ? secondary : primary;
    }

    @Override
    public float getPivotYOffset() {
        // 1 when x is primary, 0 otherwise.
        return primaryIsX() ? 1f : 0f;
    }
}
