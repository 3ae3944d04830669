/*
 * Computes the matrix, crop and corner radius that move a task's surface between its window bounds
 * and a recents thumbnail, and hands them to a surface transaction. Callers set the item info and
 * source bounds, then call apply. apply rebuilds the cached thumbnail mapping and its inverse only
 * after a setter has cleared the dirty flag or the orientation state id has changed. It then
 * builds the matrix from the FloatHolder values that animateIn and animateOut drive, and passes
 * itself to params.createParams. buildParams reads the matrix, crop and radius that the last apply
 * left.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.android.quickstep.views.TaskThumbnailView;
import com.android.quickstep.views.TaskView;

public class RecentsTaskTransformer implements SurfaceTransform.ParamsProvider {

    private com.android.launcher3.i itemInfo;
    /**
     * Holds the orientation state id seen at the last rebuild; when the current id differs, apply
     * rebuilds.
     */
    private int lastState;
    @NonNull
    private OrientationState controller;
    private boolean overlayEnabled;
    private final boolean showIcon;
    /**
     * Set from the layout helper's isTablet check at construction and never updated. apply passes
     * its negation as the padding flag.
     */
    private final boolean isLandscape;

    private final RectF boundsF = new RectF();
    private final float[] tmpVector = new float[2];
    private final Rect clipRect = new Rect();
    private final Rect thumbnailBounds = new Rect();
    private final Matrix transformMatrix = new Matrix();
    private final Matrix scratchMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    private final Point offset = new Point();
    private final PointF pivot = new PointF();
    private final Rect sourceRect = new Rect();
    private final ThumbnailInfo viewState = new ThumbnailInfo();
    private final TaskThumbnailView.b thumbnailState =
            new TaskThumbnailView.b();
    private final TaskView.p taskHelper;
    private final Context context;
    private final com.android.quickstep.d helper;
    /**
     * These are the animated inputs apply reads. progressAnim is clamped to 0..1, scaleAnim scales
     * about pivot, and the rest are translations handed to the layout helper.
     */
    public final FloatHolder topAnim = new FloatHolder();
    public final FloatHolder bottomAnim = new FloatHolder();
    public final FloatHolder scaleAnim = new FloatHolder();
    public final FloatHolder progressAnim = new FloatHolder();
    public final FloatHolder leftAnim = new FloatHolder();
    public final FloatHolder rightAnim = new FloatHolder();
    public final FloatHolder translateAnim = new FloatHolder();

    /**
     * When true, the thumbnail mapping and inverseMatrix are current. Every setter resets it to
     * false so the next apply rebuilds them.
     */
    private boolean dirty = false;

    public RecentsTaskTransformer(Context context, com.android.quickstep.d helper) {
        this(context, helper, false);
    }

    public RecentsTaskTransformer(Context context, com.android.quickstep.d helper, boolean showIcon) {
        this.context = context;
        this.helper = helper;
        this.showIcon = showIcon;
        // The orientation state gets a listener that does nothing and is enabled at once. Its
        // state id is captured so the first apply has an id to compare against.
        this.controller = CallHelper.call("", () -> new OrientationState(context, helper, value -> {
        }));
        this.controller.setEnabled(true);
        this.taskHelper = new TaskView.p(context);
        this.lastState = controller.getStateId();
        Resources res = context.getResources();
        this.isLandscape = controller.getLayoutHelper().isTablet(res);
    }

    @Override
    public void buildParams(SurfaceTransaction.SurfaceParams.Builder target, AnimationTarget ignored, SurfaceTransform params) {
        // Before any apply, transformMatrix is the identity and clipRect is empty, because both
        // start as newly constructed objects.
        target.setMatrix(transformMatrix)
                .setCrop(clipRect)
                .setCornerRadius(getCornerRadius());
        if (FeatureToggles.SURFACE_LAYER_FLAG.isEnabled() && showIcon && params.getSurface() != null) {
            // Integer.MIN_VALUE gives the surface the lowest possible layer value while the
            // overlay is enabled; otherwise the layer is 0.
            target.setLayer(params.getSurface(), overlayEnabled ? Integer.MIN_VALUE : 0);
        }
    }

    /**
     * Progress runs from 0 to 1 while scale runs from 1 to the computed target, and animateOut
     * does the reverse. computeTargetScale also refreshes thumbnailBounds and pivot.
     */
    public void animateIn(AnimatorBuilder builder, TimeInterpolator interpolator) {
        builder.addFloat(progressAnim, FloatHolder.VALUE, 0, 1, interpolator);
        builder.addFloat(scaleAnim, FloatHolder.VALUE, 1, computeTargetScale(), interpolator);
    }

    public void animateOut(AnimatorBuilder builder, TimeInterpolator interpolator) {
        builder.addFloat(progressAnim, FloatHolder.VALUE, 1, 0, interpolator);
        builder.addFloat(scaleAnim, FloatHolder.VALUE, computeTargetScale(), 1, interpolator);
    }

    public void apply(SurfaceTransform params) {
        // Nothing happens until setItemInfo has been called and the source rect is non-empty.
        if (itemInfo == null || sourceRect.isEmpty()) {
            return;
        }
        if (!dirty || lastState != controller.getStateId()) {
            dirty = true;
            lastState = controller.getStateId();
            // Called for its side effect of refreshing thumbnailBounds and pivot; the mapping
            // below and the scale step both use them.
            computeTargetScale();

            viewState.rotation = controller.getRecentsRotation();
            boolean applyPadding = !isLandscape;
            thumbnailState.i(sourceRect, viewState, thumbnailBounds.width(), thumbnailBounds.height(), itemInfo, controller.getDisplayRotation(), applyPadding);
            // The inverse maps thumbnail space back to surface space. The crop rect and the corner
            // radius go through it.
            thumbnailState.e().invert(inverseMatrix);
        }

        // Example: an overshooting interpolator that yields 1.3 is clamped to 1 here.
        float progress = Handlers.clamp(progressAnim.value, 0.0f, 1.0f);
        taskHelper.a(progress, scaleAnim.value, thumbnailBounds.width(), itemInfo, thumbnailState);

        // taskHelper.a fills d and f, so they are read after that call to match this call's
        // progress and scale.
        TaskView.p helper = taskHelper;
        RectF decorationScale = helper.d;
        float scale = helper.f;

        float width = thumbnailBounds.width();
        float height = thumbnailBounds.height();

        // Order matters because Matrix post-operations apply in call order. Translations posted
        // before the pivot scale get scaled by it, and those posted after it do not.
        transformMatrix.set(thumbnailState.e());
        transformMatrix.postTranslate(decorationScale.left, decorationScale.top);
        transformMatrix.postScale(scale, scale);
        transformMatrix.postTranslate(thumbnailBounds.left, thumbnailBounds.top);

        controller.getLayoutHelper().applyTranslationForced(transformMatrix, LauncherLayoutHelper.matrixTranslate, topAnim.value);
        controller.getLayoutHelper().applyTranslation(transformMatrix, LauncherLayoutHelper.matrixTranslate, bottomAnim.value);
        controller.getLayoutHelper().applyTranslationForced(transformMatrix, LauncherLayoutHelper.matrixTranslate, translateAnim.value);
        transformMatrix.postScale(scaleAnim.value, scaleAnim.value, pivot.x, pivot.y);
        controller.getLayoutHelper().applyTranslation(transformMatrix, LauncherLayoutHelper.matrixTranslate, leftAnim.value);
        controller.getLayoutHelper().applyTranslationForced(transformMatrix, LauncherLayoutHelper.matrixTranslate, rightAnim.value);

        applyDeviceOffset(transformMatrix);

        // The crop is the thumbnail area grown by the decoration insets. Example: width 200 with
        // left and right insets of 10 spans -10 to 210, then is mapped to surface space and
        // rounded outward to whole pixels.
        boundsF.set(-decorationScale.left, -decorationScale.top,
                decorationScale.right + width, decorationScale.bottom + height);
        inverseMatrix.mapRect(boundsF);
        boundsF.roundOut(clipRect);
        params.apply(params.createParams(this));
    }

    public void applyDeviceOffset(Matrix matrix) {
        // The first translation goes to transformMatrix and the later steps go to the argument.
        // apply passes transformMatrix, so all three land on one matrix.
        transformMatrix.postTranslate(itemInfo.k, itemInfo.l);
        // The rotation difference between the display and recents is turned into a matrix rotation
        // by postRotation.
        int activityOrientation = Rotations.delta(controller.getDisplayRotation(), controller.getRecentsRotation());
        OrientationState.postRotation(activityOrientation, itemInfo.m, itemInfo.n, matrix);
        // Subtracts the bounds' top-left corner recorded by setTaskBounds.
        matrix.postTranslate(-offset.x, -offset.y);
    }

    public float getCornerRadius() {
        // Maps the vector (e, 0) through the inverse and takes the larger absolute component, so a
        // rotated mapping still gives a positive radius. Example: if the inverse halves lengths,
        // an e of 24 gives 12.
        float swipeScale = taskHelper.e;
        float[] vector = tmpVector;
        vector[0] = swipeScale;
        vector[1] = 0;
        inverseMatrix.mapVectors(vector);
        return Math.max(Math.abs(vector[0]), Math.abs(vector[1]));
    }

    /**
     * Builds the same rect as the crop in apply, but unrounded. It returns the shared boundsF,
     * which the next apply or call overwrites.
     */
    public RectF getCurrentRect() {
        RectF decorationScale = taskHelper.d;
        boundsF.set(-decorationScale.left, -decorationScale.top,
                decorationScale.right + thumbnailBounds.width(),
                decorationScale.bottom + thumbnailBounds.height());
        inverseMatrix.mapRect(boundsF);
        return boundsF;
    }

    public Matrix getMatrix() {
        return transformMatrix;
    }

    public float computeTargetScale() {
        if (itemInfo == null) {
            return 1.0f;
        }
        // Recomputes thumbnailBounds from the item info and layout first. computeScale then writes
        // the scale centre into pivot.
        helper.g(context, itemInfo, thumbnailBounds, controller.getLayoutHelper());
        return controller.computeScale(thumbnailBounds, itemInfo, pivot);
    }

    public OrientationState getController() {
        return controller;
    }

    /**
     * Also passes info to the orientation state and forces a rebuild on the next apply.
     */
    public void setItemInfo(com.android.launcher3.i info) {
        itemInfo = info;
        dirty = false;
        controller.setProfile(info);
    }

    public void setOverlayEnabled(boolean enabled) {
        this.overlayEnabled = enabled;
    }

    public void setController(@NonNull OrientationState controller) {
        this.controller = controller;
        dirty = false;
    }

    public void setTaskBounds(AnimationTarget args) {
        setSourceBounds(args.bounds, args.insets);
        // The offset keeps the bounds' top-left corner for applyDeviceOffset to subtract.
        offset.set(args.bounds.left, args.bounds.top);
    }

    public void setSourceBounds(Rect source, Rect dest) {
        viewState.insets.set(dest);
        viewState.mode = 1;
        sourceRect.set(source);
        dirty = false;
    }

    public void setTranslationProgress(float progress) {
        translateAnim.value = progress;
    }
}
