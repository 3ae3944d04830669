/*
 * Drives two animation controllers from one pair of progress values. The start controller follows
 * progress clamped to 0..1, and the end controller is only driven when the end progress is above
 * 1. The static helpers build that end controller from a Builder that holds a context, state,
 * device profile and two target objects with float properties, and they add a scale animator and a
 * translation animator. The scale path is split at two breakpoints taken from a ScaleSource, with
 * decelerating easing after the first. lastProgress and lastScale cache the last values sent, so
 * repeated calls skip unchanged updates.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.FloatProperty;

import androidx.annotation.Nullable;

import com.android.launcher3.o;
import com.android.quickstep.m;

/**
 * A class that joins two animations into one.
 */
public class ScaleAnimation {
  private static final TimeInterpolator scaleInterpolator = Interpolators.DECELERATE_17;
  private static final TimeInterpolator translateInterpolator = Interpolators.LINEAR;

  private final AnimationSetController startController;
  private final AnimationSetController endController;

  /**
   * Starts at -1, so a first call with any value from 0 to 1 reaches the start controller.
   */
  private float lastProgress = -1;
  /**
   * Defaults to 0, so an end scale of 0 on the first pass is not sent to the end controller.
   */
  private float lastScale;

  public ScaleAnimation(final AnimationSetController startController, final AnimationSetController endController) {
    this.startController = startController;
    this.endController = endController;
  }

  public AnimationSetController getStartController() {
    return startController;
  }

  public void setProgress(final float progress, final float endProgress) {
    final float startProgress = Handlers.clamp(progress, 0, 1);

    if (startProgress != lastProgress) {
      lastProgress = startProgress;
      startController.setProgress(startProgress);
    }

    // the end controller is only driven while the end progress lies above 1
    if (!(endProgress <= 1)) {
      // At or below 1 the end value is 0; above 1, progress is measured against the range from 1
      // to endProgress.
      final float endScale = progress <= 1 ? 0f : Handlers.getProgress(progress, 1, endProgress);
      if (endScale != lastScale) {
        lastScale = endScale;
        endController.setProgress(lastScale);
      }
    }
  }

  /**
   * Creates an animation whose end controller animates the given scale and translation targets.
   */
  public static <SCALE, TRANSLATION> ScaleAnimation create(AnimationSetController startController, Context context, LauncherState state, com.android.launcher3.i dp,
                                                           SCALE source, FloatProperty<SCALE> property, TRANSLATION fromTranslation, FloatProperty<TRANSLATION> property2) {
    // The Builder made here has no controller set, so createAnimators creates a new
    // AnimatorBuilder for the end controller.
    AnimationSetController builder = createAnimators(new Builder<>(context, state, dp, source, property, fromTranslation, property2)).buildController();
    return new ScaleAnimation(startController, builder);
  }

  public static <SCALE, TRANSLATION> AnimatorBuilder createAnimators(
          final Builder<SCALE, TRANSLATION> builder) {
    Rect startRect = new Rect();
    LauncherLayoutHelper layoutSnapshot = builder.stateManager.getLayoutHelper();
    // startRect is passed in with the context, device profile and layout helper, and only its
    // contents afterwards are used below.
    m.d.g(
            builder.context, builder.deviceProfile, startRect, layoutSnapshot);

    final long taskbarHeight = startRect.bottom;

    // A controller supplied by the caller is reused, so these animators join it. Otherwise a new
    // AnimatorBuilder is created with 2 * taskbarHeight, for example 240 for a bottom edge of 120.
    final AnimatorBuilder animators =
            builder.controller == null ? new AnimatorBuilder(2 * taskbarHeight) : builder.controller;

    final PointF pivot = new PointF();
    // Returns the base scale and fills pivot, which the end-rect matrix uses later.
    float baseScale = builder.stateManager.computeScaleAndPivot(startRect, builder.deviceProfile, pivot);
    float animationScale = builder.scale;

    // A zero normalizationFactor makes slope infinite or NaN under float rules, and endScale with
    // it.
    float normalizationFactor = builder.deviceProfile.n - startRect.bottom;

    float slope = (baseScale - animationScale) / normalizationFactor;

    // endScale extends the scale gap linearly over taskbarHeight. For example, baseScale 0.8,
    // scale 1, factor 2000 and height 100 give slope -0.0001 and endScale 1 + 0.01 = 1.01.
    float endScale = animationScale - slope * taskbarHeight;

    // Two breakpoints in the scale animation, found by placing the source's appScale and
    // overviewScale within the range from animationScale to endScale.
    final float appToOverviewProgress =
            Handlers.getProgress(builder.source.appScale, animationScale, endScale);
    final float fallbackToOverviewProgress =
            Handlers.getProgress(builder.source.overviewScale, animationScale, endScale);

    final float fallbackPivotYOffset = layoutSnapshot.getPivotYOffset();
    // Below the first breakpoint the fraction passes through unchanged. After it, the remaining
    // fraction is rescaled, eased by the decelerating curve, and mapped onto the span between the
    // breakpoints. For example, with breakpoints 0.4 and 0.7, input 0.2 stays 0.2, and a later
    // input becomes 0.4 + eased * 0.3.
    final TimeInterpolator translationScaleInterpolator = interpolatedProgress -> {
      if (interpolatedProgress < appToOverviewProgress) {
        return interpolatedProgress;
      }

      final float interpolation = scaleInterpolator
              .getInterpolation(Handlers.getProgress(interpolatedProgress, appToOverviewProgress, 1));
      return appToOverviewProgress + interpolation * (fallbackToOverviewProgress - appToOverviewProgress);
    };

    animators.addFloat(builder.scaleValue, builder.scaleProperty, animationScale, endScale, translationScaleInterpolator);

    // endRect is startRect scaled by overviewScale about the pivot. For example, scale 0.75 with
    // pivot y 1000 moves a top edge of 200 to 1000 + 0.75 * (200 - 1000) = 400.
    final RectF endRect = new RectF(startRect);
    final Matrix matrix = new Matrix();
    matrix.setScale(builder.source.overviewScale, builder.source.overviewScale, pivot.x, pivot.y);
    matrix.mapRect(endRect);

    // The scaled top edge is multiplied by the helper's pivot Y offset and the source's
    // fallbackScale. For example, 400 * 0.5 * 0.5 = 100.
    final float endTranslation = endRect.top * fallbackPivotYOffset * builder.source.fallbackScale;

    // The translation starts at the Builder's translationOffset, 0 by default, and runs linearly.
    animators.addFloat(builder.translationValue, builder.translationProperty,
            builder.translationOffset, endTranslation, translateInterpolator);
    return animators;
  }

  /**
   * Builds the scale and translation animators for leaving the overview, starting from the
   * recents view's current scale.
   */
  public static AnimatorBuilder fromOverview(o launcher, @Nullable AnimatorBuilder parentAnimatorBuilder) {
    // The cast throws ClassCastException if the returned object is not this recents view type.
    com.android.quickstep.views.c recentsView = (com.android.quickstep.views.c) launcher.C0();
    // The recents view is both the scale target and the translation target. The parent animator
    // builder, FROM_OVERVIEW and the view's current X scale are set, so the scale animation starts
    // from the view's present scale.
    return createAnimators(Builder.withScale(
            Builder.withSource(
                    Builder.withController(
                            new Builder<>(launcher, recentsView.getPagedViewOrientedState(),
                                    launcher.L(), recentsView,
                                    com.android.quickstep.views.c.Y2,
                                    recentsView,
                                    com.android.quickstep.views.c.V2
                            ), parentAnimatorBuilder),
                    ScaleSource.FROM_OVERVIEW), recentsView.getScaleX()));
  }

  /**
   * Per-source constants: appScale and overviewScale place the two interpolator breakpoints,
   * overviewScale also scales the end rect, and fallbackScale weights the end translation.
   */
  public enum ScaleSource {
    FROM_APP(.75f, .5f, 1f),
    FROM_OVERVIEW(1, .75f, .5f);
    public final float appScale;
    public final float overviewScale;
    public final float fallbackScale;

    ScaleSource(float appScale, float overviewScale, float fallbackScale) {
      this.appScale = appScale;
      this.overviewScale = overviewScale;
      this.fallbackScale = fallbackScale;
    }
  }

  /**
   * Gathers the inputs for createAnimators. The constructor takes the required parts, and each
   * with* helper sets one optional value on the same instance and returns it, so calls nest.
   */
  public static class Builder<SCALE, TRANSLATION> {
    public final Context context;
    public final LauncherState stateManager;
    public final com.android.launcher3.i deviceProfile;
    public final FloatProperty<SCALE> scaleProperty;
    public final FloatProperty<TRANSLATION> translationProperty;
    public final SCALE scaleValue;
    public final TRANSLATION translationValue;
    @Nullable
    public AnimatorBuilder controller = null;
    public ScaleSource source = ScaleSource.FROM_APP;
    /**
     * Start value of the scale animator; fromOverview sets it to the view's current X scale.
     */
    public float scale = 1.0f;
    public float translationOffset = 0;

    private Builder(Context context, LauncherState stateManager, com.android.launcher3.i deviceProfile,
                   SCALE scaleValue, FloatProperty<SCALE> scaleProperty,
                   TRANSLATION translationValue, FloatProperty<TRANSLATION> translationProperty) {
      this.context = context;
      this.stateManager = stateManager;
      this.deviceProfile = deviceProfile;
      this.scaleValue = scaleValue;
      this.scaleProperty = scaleProperty;
      this.translationValue = translationValue;
      this.translationProperty = translationProperty;
    }

    public static <SCALE, TRANSLATION>
        Builder<SCALE, TRANSLATION>
        withController(Builder<SCALE, TRANSLATION> builder, AnimatorBuilder controller) {
      return builder.setController(controller);
    }

    public static <SCALE, TRANSLATION>
        Builder<SCALE, TRANSLATION>
        withSource(Builder<SCALE, TRANSLATION> builder, ScaleSource source) {
      return builder.setSource(source);
    }

    public static <SCALE, TRANSLATION>
        Builder<SCALE, TRANSLATION>
        withScale(Builder<SCALE, TRANSLATION> builder, float scale) {
      return builder.setScale(scale);
    }

    private Builder<SCALE, TRANSLATION>
        setController(AnimatorBuilder controller) {
      this.controller = controller;
      return this;
    }

    private Builder<SCALE, TRANSLATION>
        setSource(ScaleSource source) {
      this.source = source;
      return this;
    }

    private Builder<SCALE, TRANSLATION>
        setScale(float scale) {
      this.scale = scale;
      return this;
    }
  }
}
