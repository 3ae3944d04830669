/*
 * Drives every leaf ValueAnimator of an AnimatorSet from one progress value between 0 and 1, so a
 * transition can be scrubbed, resumed or flung. create flattens the set into AnimatorEntry
 * records. A private driving ValueAnimator plays the progress, and onAnimationUpdate hands each
 * value to setProgress, which sets each leaf's fraction through that leaf's curve. playAnimation
 * swaps some leaves' interpolators and curves for spring ones, and cancel puts them back. A
 * listener on the set keeps the shared cancelled flag, and EndActionListener dispatches end to the
 * set's listeners once per run before running endAction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/*
 * Wraps a set of animators for a transition.
 */
public class AnimationSetController implements ValueAnimator.AnimatorUpdateListener {

  /**
   * True between the set's cancel callback and its next start or end; the driving animator's start
   * also clears it.
   */
  protected boolean cancelled = false;

  private final AnimatorSet set;
  private final ValueAnimator animator;
  private final AnimatorEntry[] entries;
  private final long duration;

  private Runnable endAction;
  /**
   * The last value passed to setProgress, unclamped; resume and playAnimation start from it.
   */
  protected float progress;

  public interface ProgressCurve {
    float compute(float elapsedFraction, float animDurationFraction);

    /**
     * Maps overall progress to a leaf's own fraction: with animDurationFraction 0.5, progress 0.25
     * gives 0.5 and anything past 0.5 gives 1, so shorter leaves finish early.
     */
    ProgressCurve LINEAR = (elapsedFraction, animDurationFraction) -> {
      if (elapsedFraction > animDurationFraction) {
        return 1;
      }
      return elapsedFraction / animDurationFraction;
    };
  }

  public static class AnimatorEntry {
    public final ValueAnimator animator;
    public final SpringParams spec;
    public final TimeInterpolator interpolator;
    public final float relativeDuration;

    public ProgressCurve curve;

    /**
     * Keeps the leaf's current interpolator so reset can restore it after playAnimation replaces
     * it. A 150 ms leaf in a 300 ms total gets relativeDuration 0.5. The cast requires a
     * ValueAnimator, which collectEntries ensures.
     */
    public AnimatorEntry(Animator a, float totalDuration, SpringParams spec) {
      this.animator = (ValueAnimator) a;
      this.spec = spec;
      this.interpolator = this.animator.getInterpolator();
      this.relativeDuration = a.getDuration() / totalDuration;

      this.curve = ProgressCurve.LINEAR;
    }

    public void reset() {
      animator.setInterpolator(interpolator);
      curve = ProgressCurve.LINEAR;
    }

    public void apply(float progress) {
      animator.setCurrentFraction(curve.compute(progress, relativeDuration));
    }
  }

  public AnimationSetController(AnimatorSet set, long duration, ArrayList<AnimatorEntry> entries) {
    this.set = set;
    this.duration = duration;
    this.animator = ValueAnimator.ofFloat(0, 1);
    this.animator.setInterpolator(Interpolators.LINEAR);
    this.animator.addListener(new EndActionListener());
    this.animator.addUpdateListener(this);

    // Progress updates are not applied while the wrapped set is cancelled.
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        cancelled = false;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        cancelled = false;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled = true;
      }
    });

    // Copied into an array, so later changes to the passed list do not reach this controller.
    this.entries = entries.toArray(new AnimatorEntry[entries.size()]);
  }


  /**
   * Walks the tree depth first and adds one entry per ValueAnimator. Before recursing, a set's own
   * duration (when above 0) and interpolator (when not null) are written onto its children, so
   * leaves inherit them. Any other Animator type throws.
   */
  public static void collectEntries(Animator animator, long totalDuration, SpringParams spec,
                                    ArrayList<AnimatorEntry> leafNodes) {
    long duration = animator.getDuration();
    TimeInterpolator interpolator = animator.getInterpolator();

    if (animator instanceof ValueAnimator) {
      leafNodes.add(new AnimatorEntry(animator, totalDuration, spec));
    } else if (animator instanceof AnimatorSet) {
      ArrayList<Animator> childAnimations = ((AnimatorSet) animator).getChildAnimations();
      for (Animator a : childAnimations) {
        if (duration > 0) {
          a.setDuration(duration);
        }
        if (interpolator != null) {
          a.setInterpolator(interpolator);
        }
        collectEntries(a, totalDuration, spec, leafNodes);
      }
    } else {
      throw new RuntimeException(XorCipher.decodeToString(new byte[]{},
          new byte[]{}) + animator);
    }
  }

  private static void forEachAnimator(Animator animator, Consumer<Animator> consumer) {
    consumer.accept(animator);
    if (animator instanceof AnimatorSet) {
      for (Animator child : nonNullList(((AnimatorSet) animator).getChildAnimations())) {
        forEachAnimator(child, consumer);
      }
    }
  }

  public static void forEachListener(
      Animator animator, BiConsumer<Animator.AnimatorListener, Animator> consumer) {
    forEachAnimator(
        animator,
        a -> {
          for (Animator.AnimatorListener listener : nonNullList(a.getListeners())) {
            consumer.accept(listener, a);
          }
        });
  }

  /**
   * Animator.getListeners returns null when no listener was added, so callers can loop without a
   * null check.
   */
  private static <T> List<T> nonNullList(ArrayList<T> list) {
    return list == null ? Collections.emptyList() : list;
  }
  public static AnimationSetController create(AnimatorSet set, long duration) {
    ArrayList<AnimatorEntry> entries = new ArrayList<>();
    collectEntries(set, duration, SpringParams.DEFAULT, entries);
    return new AnimationSetController(set, duration, entries);
  }

  /**
   * Time for a share of the total: with 300 ms, 0.4 gives 120 ms, zero or negative gives 0, and
   * values past 1 are capped at 300.
   */
  public long durationFor(float progress) {
    float duration = this.duration * progress;
    if (duration <= 0) {
      return 0;
    }
    return Math.min((long) duration, this.duration);
  }

  /**
   * Calls onAnimationCancel on every listener of the set and of its descendants without touching
   * the animators themselves.
   */
  public AnimationSetController dispatchCancel() {
    forEachListener(set, Animator.AnimatorListener::onAnimationCancel);
    return this;
  }

  public AnimationSetController dispatchEnd() {
    forEachListener(set, Animator.AnimatorListener::onAnimationEnd);
    return this;
  }

  public AnimationSetController dispatchStart() {
    forEachListener(set, Animator.AnimatorListener::onAnimationStart);
    return this;
  }

  public void setInterpolator(TimeInterpolator interpolator) {
    forEachAnimator(set, animator -> animator.setInterpolator(interpolator));
  }
  /**
   * Finishes the driving animator once it is past 95 percent, jumping to its end value and firing
   * its end listeners.
   */
  public void endIfNearlyDone() {
    if (animator.isRunning() && animator.getAnimatedFraction() > 0.95f) {
      animator.end();
    }
  }

  public ValueAnimator getAnimator() {
    return animator;
  }

  public float getInterpolatedProgress() {
    return getInterpolator().getInterpolation(progress);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    setProgress((Float) animation.getAnimatedValue());
  }

  public TimeInterpolator getInterpolator() {
    if (set.getInterpolator() != null) {
      return set.getInterpolator();
    }
    return Interpolators.LINEAR;
  }

  public float getProgress() {
    return progress;
  }

  public AnimatorSet getAnimatorSet() {
    return set;
  }

  /**
   * Puts back each leaf's own interpolator and the linear curve before stopping the driver,
   * undoing what playAnimation changed.
   */
  public void cancel() {
    for (AnimatorEntry e : entries) {
      e.reset();
    }
    animator.cancel();
  }

  public void setEndAction(Runnable runnable) {
    this.endAction = runnable;
  }

  /**
   * Stored before the cancelled check so getProgress and resume still see it; only the clamped
   * copy reaches the leaves, so 1.2 moves them to 1.
   */
  public void setProgress(float pr) {
    progress = pr;
    if (cancelled) {
      return;
    }
    pr = Handlers.clamp(pr, 0, 1);
    for (AnimatorEntry e : entries) {
      e.apply(pr);
    }
  }

  /**
   * Plays from the current progress to 1 over the remaining share of the duration: at 0.4 of 300
   * ms that is 180 ms.
   */
  public void resume() {
    animator.setFloatValues(progress, 1);
    animator.setDuration(durationFor(1 - progress));
    animator.start();
  }

  /**
   * Flings toward 1 or 0. travel is velocity divided by the absolute distance, scaled by a factor
   * from the context. The driver starts at progress plus travel, clamped. Entries whose spec flags
   * hold bit 1 going forward, or bit 2 going back, get a spring interpolator and a spring curve.
   */
  public void playAnimation(Context context, boolean isForward, float velocity, float distance, long duration) {

    float distanceRatio = 1 / Math.abs(distance);
    float progressDelta = distanceRatio * velocity;
    float travel = progressDelta * com.android.launcher3.util.a.h(context);
    float endProgress = Handlers.clamp(getProgress() + travel, 0, 1);
    int flag = isForward ? 1 : 2;
    long maxDuration = duration;

    for (AnimatorEntry e : entries) {

      if ((e.spec.flags & flag) != 0) {
        SpringCurveBuilder b =
                new SpringCurveBuilder(context)
                        .setStartValue(progress)
                        .setEndValue(isForward ? 1 : 0)
                        .setVelocity(progressDelta)
                        .setDistanceRatio(distanceRatio)
                        .setDampingRatio(e.spec.dampingRatio)
                        .setStiffness(e.spec.stiffness)
                        .build();
        long specDuration = b.getDuration();
        maxDuration = Math.max(specDuration, maxDuration);
        float finalSpecDuration = specDuration;
        // Ignores its arguments: it maps the driver's play time over the spring duration from 0..1
        // onto |travel|..1. It returns 1 at once when the spring has no duration or travel is 1 or
        // more.
        e.curve =
                (elapsedFraction, animDurationFraction) -> {
                  if (finalSpecDuration <= 0 || travel >= 1) {
                    return 1;
                  }
                  return Handlers.mapToRange(
                          animator.getCurrentPlayTime() / finalSpecDuration,
                          0,
                          1,
                          Math.abs(travel),
                          1,
                          Interpolators.LINEAR);
                };
        e.animator.setInterpolator(b::interpolate);
      }
    }

    animator.setFloatValues(endProgress, isForward ? 1 : 0);
    // If no spring outlasts duration, the damped interpolator covers the whole run. Otherwise the
    // run lasts maxDuration and the damped interpolator gets the range 0 to duration/maxDuration,
    // for example 0 to 0.5 for 300 ms against a 600 ms spring.
    if (maxDuration <= duration) {
      animator.setDuration(duration);
      animator.setInterpolator(Interpolators.getDampedInterpolator(velocity));
    } else {
      animator.setDuration(maxDuration);
      animator.setInterpolator(
              Interpolators.createRangeInterpolator(
                      Interpolators.getDampedInterpolator(velocity), 0, ((float) duration) / maxDuration));
    }

    animator.start();
  }

  /**
   * Reports each run's end once: ended blocks repeat onEnd calls until the next start clears it,
   * and that start also clears cancelled.
   */
  public class EndActionListener extends AnimatorEndAdapter {
    boolean ended = false;

    @Override
    public void onEnd(Animator animation) {
      if (!ended) {
        dispatchEnd();
        if (endAction != null) {
          endAction.run();
        }
        ended = true;
      }
    }

    @Override
    public void onAnimationStart(Animator animation) {
      cancelled = false;
      ended = false;
    }
  }
}
