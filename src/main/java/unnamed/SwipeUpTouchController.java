/*
 * Extends the launcher's swipe touch handling with an edge-swipe state and a path that hands the
 * drag to the overview panel. canInterceptTouch records whether the touch began at an edge. If the
 * home gesture is enabled, onDragStart arms the TouchGestureHandler with startDragAnimation; for a
 * default-to-edge-swipe drag it also builds a background animator that updateProgress scrubs. Once
 * startDragAnimation sets isDragging, onDrag steers the panel itself, first capturing a start
 * point and then, after the overview state is reached, driving dragController. onDragEnd then
 * either animates back through animateBackToStart or defers to the base class.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

import com.android.launcher3.Launcher;
import com.android.launcher3.util.VibratorHelper;

public class SwipeUpTouchController extends AbstractSwipeTouchController {
   /**
    * Built only after the overview state is reached in startDragAnimation, and cleared at each
    * drag start.
    */
   private AnimationSetController dragController;
   private final com.android.quickstep.views.c taskView;
   private final TouchGestureHandler touchHandler;
   /**
    * Event Y from the last move before the drag became interactive, used as the divisor for drag
    * progress.
    */
   private float dragDistance;
   private final float touchSlop;
   private PointF startPoint = new PointF();
   private boolean isDragging;
   private boolean isInteractive;
   private boolean isEdgeTouch;
   /**
    * Exists only for a default-to-edge-swipe drag, until the drag ends or startDragAnimation takes
    * over.
    */
   private ObjectAnimator colorAnimator;

   /**
    * All three must hold: the touch began at an edge, the current state is the default one, and
    * bit 128 of the flags read for this launcher is clear.
    */
   private boolean isHomeGestureEnabled() {
      int flags = com.android.quickstep.e0.s0.c(this.launcher).L0();
      return this.isEdgeTouch && this.currentState == WorkspaceAnimationType.TYPE_DEFAULT && (flags & 128) == 0;
   }

   public SwipeUpTouchController(Launcher launcher) {
      super(launcher);
      this.taskView = (com.android.quickstep.views.c)launcher.getOverviewPanel();
      this.touchHandler = new TouchGestureHandler(launcher);
      this.touchSlop = ViewConfiguration.get(launcher).getScaledTouchSlop();
   }

   /**
    * Does nothing without an animationController. Otherwise it adds a listener to that
    * controller's animator set that moves the launcher to overview; when that finishes, the
    * listener builds dragController, marks the drag interactive and calls onSwipeSettled. The
    * method then cancels the controller and sets isDragging so that onDrag and onDragEnd take the
    * custom path.
    */
   private void startDragAnimation() {
      if(this.animationController != null) {
         this.colorAnimator = null;
         this.animationController.getAnimatorSet().addListener(AnimationProperties.createListener(() -> launcher.getStateManager().goToState(WorkspaceAnimationType.TYPE_OVERVIEW, true, AnimationCallbacks.wrap(() -> {
            dragController = ScaleAnimation.fromOverview(launcher, null).buildController();
            isInteractive = true;
            onSwipeSettled();
         }))));
         this.animationController.getAnimatorSet().removeListener(EMPTY_ENDLISTENER);
         this.animationController.dispatchCancel();
         this.isDragging = true;
         VibratorHelper.INSTANCE.get(this.launcher).vibrate(VibratorHelper.OVERVIEW_HAPTIC);
      }
   }

   @Override
   public void applySwipeFactor(boolean boosted) {
      this.swipeHandler.setAnimationProgress(boosted ? 2.5F : 1.0F);
   }

   @Override
   public boolean canInterceptTouch(MotionEvent event) {
      // Refreshed on every intercept check, so later checks in the gesture read this touch's edge
      // flag.
      this.isEdgeTouch = (event.getEdgeFlags() & 256) != 0;
      return super.canInterceptTouch(event);
   }

   @Override
   public void onDragStart(boolean start, float startDisplacement) {
      super.onDragStart(start, startDisplacement);
      // Clearing the handler first drops any pending action left over from the previous gesture.
      this.touchHandler.reset();
      if(this.isHomeGestureEnabled()) {
         this.touchHandler.setPendingAction(() -> startDragAnimation());
      }

      // Only this transition animates the root background, between the two states' getBlurRadius
      // values treated as ARGB colours.
      if(this.startState == WorkspaceAnimationType.TYPE_DEFAULT && this.endState == WorkspaceAnimationType.TYPE_EDGE_SWIPE) {
         this.colorAnimator = ObjectAnimator.ofArgb(this.launcher.getRootView(), AnimationProperties.BACKGROUND_COLOR, new int[]{this.startState.getBlurRadius(this.launcher), this.endState.getBlurRadius(this.launcher)});
      }

      this.isDragging = false;
      this.isInteractive = false;
      this.dragController = null;
   }

   @Override
   public WorkspaceAnimationType getTargetState(WorkspaceAnimationType fromState, boolean forward) {
      // An edge touch from the default state targets edge swipe, and a forward swipe in overview
      // stays in overview; every other case uses the base rule.
      return fromState == WorkspaceAnimationType.TYPE_DEFAULT && this.isEdgeTouch?WorkspaceAnimationType.TYPE_EDGE_SWIPE:(fromState == WorkspaceAnimationType.TYPE_OVERVIEW && forward?WorkspaceAnimationType.TYPE_OVERVIEW:super.getTargetState(fromState, forward));
   }

   @Override
   public float getProgressMultiplier() {
      float multiplier = super.getProgressMultiplier();
      if(this.endState == WorkspaceAnimationType.TYPE_EDGE_SWIPE) {
         // The sign is flipped and the scale is one device height, e.g. -1/2000 = -0.0005 on a
         // 2000-pixel-high profile.
         multiplier = -1.0F / this.launcher.getDeviceProfile().height;
      }

      return multiplier;
   }

   @Override
   public boolean onDrag(float displacement, float orthogonalDisplacement, MotionEvent event) {
      if(this.isDragging) {
         // Until the drag is interactive, each event overwrites the start point and dragDistance,
         // so they hold the last values seen before overview was reached.
         if(!this.isInteractive) {
            this.startPoint.set(orthogonalDisplacement, displacement);
            this.dragDistance = event.getY();
         } else {
            this.taskView.setTranslationX(0.25F * (orthogonalDisplacement - this.startPoint.x));
            // Upward travel from the start point over dragDistance, e.g. start -300, displacement
            // -500 and distance 800 give 200/800 = 0.25.
            float progress = (this.startPoint.y - displacement) / this.dragDistance;
            if(progress > 0.0F && this.dragController != null) {
               this.dragController.setProgress(progress);
            } else {
               // Zero or downward progress, or no controller yet, nudges the panel vertically at a
               // quarter scale instead.
               this.taskView.setTranslationY((displacement - this.startPoint.y) * 0.25F);
            }
         }
      }

      // With the home gesture armed, the handler stays enabled only until upward travel reaches
      // touchSlop: with a slop of 24, a displacement of -10 keeps it on and -30 turns it off.
      this.touchHandler.setEnabled(!this.isHomeGestureEnabled() || -displacement < this.touchSlop);
      this.touchHandler.onTouchEvent(event);
      return this.isDragging || super.onDrag(displacement, orthogonalDisplacement, event);
   }

   @Override
   public void updateProgress(float fraction) {
      super.updateProgress(fraction);
      if(this.colorAnimator != null) {
         this.colorAnimator.setCurrentFraction(fraction);
      }

   }

   @Override
   public void onDragEnd(float velocity) {
      if(this.isDragging) {
         this.animateBackToStart(velocity);
      } else {
         super.onDragEnd(velocity);
      }

      // These are cleared whichever path ended the drag.
      this.touchHandler.reset();
      this.colorAnimator = null;
      if(this.launcher.hasState(WorkspaceAnimationType.TYPE_OVERVIEW)) {
         this.finishSwipe();
      }

   }

   @Override
   public void configureSettleAnimation(ValueAnimator animator, long duration, WorkspaceAnimationType targetState, float velocity, boolean isFling) {
      super.configureSettleAnimation(animator, duration, targetState, velocity, isFling);
      StateDuration edgeSwipeState = WorkspaceAnimationType.TYPE_EDGE_SWIPE;
      // The edge-swipe settle uses that state's own duration instead of the base value.
      if(targetState == edgeSwipeState) {
         animator.setDuration(edgeSwipeState.getDuration(this.launcher));
      }

   }

   private float getDampedDistance(float distance) {
      return EmptyValues.damp(distance, this.launcher.getResources().getDisplayMetrics().densityDpi);
   }

   private void animateBackToStart(float velocity) {
      boolean active = this.touchHandler.isActive();
      // When the handler is not active, a DismissAnimator runs with the fling velocity and a
      // callback that sets the default state.
      if(!active) {
         (new DismissAnimator(this.launcher, () -> this.setState(WorkspaceAnimationType.TYPE_DEFAULT))).start(velocity);
      }

      if(this.isInteractive) {
         // The duration is the panel's larger offset after damping, divided by 0.8, with a floor
         // of 80 ms. A damped distance of 200 gives 250 ms; one of 40 gives 50, which is raised to
         // 80.
         long duration = (long)Math.max(80.0F, this.getDampedDistance(Math.max(Math.abs(this.taskView.getTranslationX()), Math.abs(this.taskView.getTranslationY()))) / 0.8F);
         ViewPropertyAnimator animator = this.taskView.animate().translationX(0.0F).translationY(0.0F).setInterpolator(Interpolators.ACCELERATE_DECELERATE).setDuration(duration);
         // Only an active handler gets onSwipeSettled at the end; it also has the state manager
         // re-run the current state over the same duration.
         animator.withEndAction(active ? () -> this.onSwipeSettled() : null);
         if(active) {
            StateAnimationConfig config = new StateAnimationConfig();
            config.duration = duration;
            WorkspaceAnimationType state = this.launcher.getStateManager().getState();
            this.launcher.getStateManager().animateToState(state, state, config).start();
         }
      }

   }

   private void onSwipeSettled() {
      // Nothing happens unless the drag is interactive and the swipe handler has not finished.
      if(this.isInteractive && !this.swipeHandler.isFinished()) {
         this.setState(WorkspaceAnimationType.TYPE_OVERVIEW);
      }

   }
}
