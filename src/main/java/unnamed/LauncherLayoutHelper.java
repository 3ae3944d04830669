/*
 * Declares a strategy for laying out and animating launcher views. It reads spans, spacing,
 * insets, child sizes and pivots, picks one of two paired values, and applies scrolls,
 * translations and scale through callbacks. Three implementations are exposed as shared constants.
 * The method-reference constants let the generic apply methods act on a Canvas, a Matrix or a View
 * through one code path.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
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

import java.util.List;

public interface LauncherLayoutHelper
{
    /**
     * Callback taking a target and two ints; View::scrollBy and View::scrollTo both match it, so a
     * single scroll helper can apply either one.
     */
    interface IntPairConsumer<T>
    {
        void accept(T t, int i, int i2);
    }

    /**
     * Four edge offsets returned by computeInsets; the fields are final and set only in the
     * constructor, so an instance cannot change after it is built.
     */
    class Insets
    {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Insets(int left, int top, int right, int bottom)
        {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Callback taking a target and two floats; Canvas::translate and Matrix::postTranslate both
     * fit it, so the translation helpers work on either.
     */
    interface FloatPairConsumer<T>
    {
        void accept(T t, float f, float f2);
    }

    List<LayoutItem> getItems(com.android.launcher3.i config);

    int getItemSpan(LayoutItem item, com.android.launcher3.i config);

    float getVelocity(VelocityTracker tracker, int pointerId);

    int getSideSpacing(boolean landscape);

    void drawDivider(com.android.launcher3.i config, LinearLayout linearLayout, int position, ShapeDrawable divider);

    float getRectHeight(RectF rect);

    int getCellRight(View view, Rect rect);

    float computeScaledOffset(float scrollPosition, View child, int childIndex);

    void setAccessibilityCount(AccessibilityEvent event, int count);

    int getWorkspaceInset(com.android.launcher3.i config, Rect rect);

    int getColumnCount(boolean landscape);

    int getCellTop(View view, Rect rect);

    float computeOffset(float scrollPosition, View child, int childIndex);

    int getViewSpacing(View view, boolean vertical);

    <T> T selectPrimary(T portrait, T landscape);

    int getOrientation();

    int coerceMax(int value, int max);

    boolean isTablet(Resources resources);

    float lerp(float start, float end);

    float getRectCenterX(RectF rect);

    FloatProperty mergeProperties(FloatProperty propertyA, FloatProperty propertyB, com.android.launcher3.i config);

    <T> void applyScrollBy(T target, IntPairConsumer<T> scrollA, int delta);

    int getPageCount();

    int getChildHeight(View child);

    int getChildOrder(View child);

    int getMeasuredSpan(View child);

    <T> T selectSecondary(T portrait, T landscape);

    int getChildMargin(View child);

    float interpolateScale(float scale, float intensity);

    void applyScale(LinearLayout layout, float intensity);

    int getCellLeft(View view, Rect rect);

    float getRectCenterY(RectF rect);

    <T> void applyTranslationForced(T target, FloatPairConsumer<T> translate, float delta);

    int adjustSize(int size);

    FloatProperty<View> getAlphaProperty();

    void applyLayoutParams(LinearLayout.LayoutParams layoutParams, LinearLayout parent, com.android.launcher3.i config);

    boolean isRtl();

    float getDensity();

    FloatProperty<View> getScaleProperty();

    int getChildWidth(View child);

    float getChildScale(View child);

    float getPointerOffset(MotionEvent event, int pointerId);

    int getChildIndex(View child);

    <T> void applyTranslation(T target, FloatPairConsumer<T> translate, float delta);

    ScrollHelper.ScrollStrategy getScrollStrategy();

    PointF computePivot(float intensity);

    void normalizePoint(PointF point);

    Insets computeInsets(View view, int scrollPosition, int childIndex, boolean vertical);

    boolean shouldInterpolate(float position, boolean adjustedScale);

    int resolveSecondary(int primary, int secondary);

    float getPivotYOffset();

    /**
     * Interface fields are implicitly public, static and final, so these three strategy instances
     * are created once, when the interface is initialized, and are shared by every caller.
     */
    LauncherLayoutHelper alternateStrategy = new AlternateLayoutStrategy();
    LauncherLayoutHelper defaultStrategy = new DefaultLayoutStrategy();

    LauncherLayoutHelper fallbackStrategy = new FallbackLayoutStrategy();
    /**
     * Adapts Canvas.translate, which moves the canvas origin, to the float callback, so it can be
     * handed to applyTranslation with a Canvas target.
     */
    FloatPairConsumer<Canvas> canvasTranslate = Canvas::translate;
    /**
     * scrollByAction moves a view's scroll position by a delta, while scrollToAction sets it to an
     * absolute position; both take x first, then y.
     */
    IntPairConsumer<View> scrollByAction = View::scrollBy;

    /**
     * Matrix.postTranslate appends the translation after any transforms already in the matrix,
     * rather than before them.
     */
    FloatPairConsumer<Matrix> matrixTranslate = Matrix::postTranslate;
    IntPairConsumer<View> scrollToAction = View::scrollTo;
}
