/*
 * Animates a dropped item flying off along its release velocity while fading out. run measures the
 * start and end bounds, picks the faster axis, and solves a quadratic for the flight time and both
 * per-axis accelerations. It then hands the animation to the drag layer, which calls
 * onAnimationUpdate each frame with those fields. Velocities are divided by 1000, and the solved
 * time is then used directly as a millisecond duration.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.o;

public class DropAnimator implements ValueAnimator.AnimatorUpdateListener, Runnable {

	private final com.android.launcher3.f dragHelper;
	private final o launcher;
	protected final com.android.launcher3.k.a itemInfo;
	protected final float velocityX, velocityY;
	protected final DragLayer dragLayer;
	protected final com.android.launcher3.dragndrop.e dragSource;
	protected Rect startBounds, endBounds;
	protected int totalDistance;
	protected float accelerationX, accelerationY;
	protected float durationFraction;
	protected final TimeInterpolator alphaInterpolator = new DecelerateInterpolator(0.75f);

	public DropAnimator(com.android.launcher3.k.a itemInfo, PointF velocity, com.android.launcher3.f dragHelper, o launcher,
			com.android.launcher3.dragndrop.e dragSource) {
		this.dragHelper = dragHelper;
		this.launcher = launcher;
		this.itemInfo = itemInfo;

		this.velocityX = velocity.x / 1000f;
		this.velocityY = velocity.y / 1000f;

		dragLayer = launcher.j();
		this.dragSource = dragSource;
	}

	public static com.android.launcher3.f getDragHelper(DropAnimator tracker) { return tracker.dragHelper; }
	public static o getLauncher(DropAnimator tracker) { return tracker.launcher; }

	/**
	 * Finds when the right edge reaches x = 0 under acceleration a, solving right + v·t + ½·a·t² =
	 * 0. If the default a = 0.5 gives no real root, a becomes v²/(2·right) so the discriminant is
	 * zero. Example: v = -2 and right = 100 give a = 0.02 and t = 100. accelerationY is then
	 * chosen so the vertical centre reaches startBounds' centre Y at that time.
	 */
	public int computeHorizontalDuration() {
		float a = 0.5f;
		float c = -endBounds.right;
		float b = velocityX;

		float discriminant = b * b + 2 * a * c;
		if (discriminant >= 0) {
			accelerationX = a;
		} else {
			a = b * b / (-2 * c);
			accelerationX = a;
			discriminant = 0;
		}

		double time = (-b - Math.sqrt(discriminant)) / a;

		float targetY = velocityY;
		float startY = startBounds.exactCenterY();

		accelerationY = (float) (2.0 * (-endBounds.exactCenterY() + startY - targetY * time) / (time * time));
		return (int) Math.round(time);
	}

	/**
	 * Same solution on the other axis: the time for the bottom edge to reach y = 0, with
	 * accelerationX chosen so the horizontal centre reaches startBounds' centre X at that time.
	 */
	public int computeVerticalDuration() {
		float a = 0.5f;
		float c = -endBounds.bottom;
		float b = velocityY;

		float discriminant = b * b + 2 * a * c;
		if (discriminant >= 0) {
			accelerationY = a;
		} else {
			a = b * b / (-2 * c);
			accelerationY = a;
			discriminant = 0;
		}

		double time = (-b - Math.sqrt(discriminant)) / a;

		float targetX = velocityX;
		float startX = startBounds.exactCenterX();

		accelerationX = (float) (2.0 * (-endBounds.exactCenterX() + startX - targetX * time) / (time * time));
		return (int) Math.round(time);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float fraction = valueAnimator.getAnimatedFraction();

		// durationFraction is the flight's share of the whole animation. t reaches 1 at that point
		// and then holds, so during the final 300 ms the item stays still and fully faded.
		// Example: a duration of 100 gives a share of 0.25, and fraction 0.125 gives t = 0.5.
		float t = fraction > durationFraction ? 1f : fraction / durationFraction;
		FrameLayout animatedItem = ((AnimatedItemView) dragLayer.getAnimatedView());
		// dist is the elapsed flight time in solved units, used as the time variable in the motion
		// formulas.
		float dist = t * totalDistance;

		animatedItem.setTranslationX(endBounds.left + dist * velocityX + 0.5f * dist * dist * accelerationX);
		animatedItem.setTranslationY(endBounds.top + dist * velocityY + 0.5f * dist * dist * accelerationY);
		animatedItem.setAlpha(1f - alphaInterpolator.getInterpolation(t));
	}

	@Override
	public void run() {
		startBounds = dragHelper.e(itemInfo);
		endBounds = new Rect();
		dragLayer.u(itemInfo.f, endBounds);

		float scaleAmount = (itemInfo.f.getScaleX() - 1f);
		float scaleDX = (scaleAmount * itemInfo.f.getMeasuredWidth()) / 2.0f;
		float scaleDY = (scaleAmount * itemInfo.f.getMeasuredHeight()) / 2.0f;

		// Shrinks each side by half the extra size that the view's X scale adds. Example: scale
		// 1.2 on a 100 px view removes 10 px per side.
		endBounds.left += scaleDX;
		endBounds.right -= scaleDX;
		endBounds.top += scaleDY;
		endBounds.bottom -= scaleDY;
		// Whichever axis has the larger speed decides which edge the flight time is solved
		// against.
		final int duration = Math.abs(this.velocityY) > Math.abs(this.velocityX) ?
				computeVerticalDuration() : computeHorizontalDuration();

		totalDistance = duration;
		final int defaultDuration = 300;
		durationFraction = (float) duration / (float) (duration + defaultDuration);

		final long startTime = AnimationUtils.currentAnimationTimeMillis();
		final int animationDuration = duration + defaultDuration;
		// The first call returns input unchanged. The second call records the time elapsed since
		// run as a fraction of the full animation, capped at 0.5. That offset is added to every
		// later input, with the result capped at 1.
		TimeInterpolator interpolator = new TimeInterpolator() {
			private float progress = 0f;
			private int calls = -1;

			@Override
			public float getInterpolation(float input) {
				if (calls >= 0) {
					if (calls == 0) {
						progress = Math.min(0.5f, (float) (AnimationUtils.currentAnimationTimeMillis() - startTime) / animationDuration);
						calls++;
					}
				} else {
					calls++;
				}

				return Math.min(1f, progress + input);
			}
		};

		Runnable endAction = new Runnable() {
			@Override
			public void run() {
				getLauncher(DropAnimator.this).U0().goToState(WorkspaceAnimationType.TYPE_DEFAULT);
				getDragHelper(DropAnimator.this).d(itemInfo);
			}
		};

		dragHelper.l(itemInfo, dragSource);
		dragLayer.E(itemInfo.f, this, animationDuration, interpolator, endAction, 0, null);
	}
}
