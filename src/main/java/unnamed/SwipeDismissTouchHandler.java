/*
 * Watches the touch stream for a second finger going down. If that finger passes the controller
 * check and the delegate allows interception, it follows that finger's vertical travel and
 * velocity; otherwise it moves to state 2. On lift it either takes the controller and
 * gesture-tracker branch, or makes a call for an upward swipe that travelled farther than
 * minSwipeDistance or moved faster than the system minimum fling velocity. The state value comes
 * from the base class. Events reach the delegate in every state except 1. In state 2 velocity
 * tracking stops.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class SwipeDismissTouchHandler extends DelegateTouchHandler {
   private final Context context;
   private final com.android.quickstep.w controller;
   private final VelocityTracker velocityTracker;
   private final float minSwipeDistance;
   private final float minFlingVelocity;
   private final TouchGestureHandler gestureTracker;
   private int activePointerId = -1;
   private float lastTouchY;
   private float accumulatedDy;

   public SwipeDismissTouchHandler(Context context, com.android.quickstep.w onControllerInterceptTouchEvent, InputConsumer inputConsumer, GestureInputMonitor inputMonitor) {
      super(inputConsumer, inputMonitor);
      this.context = context;
      this.velocityTracker = VelocityTracker.obtain();
      this.minSwipeDistance = context.getResources().getDimension(DimenIds2.accessibility_gesture_min_swipe_distance);
      this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
      this.controller = onControllerInterceptTouchEvent;
      this.gestureTracker = new TouchGestureHandler(context);
   }

   @Override
   public int getType() {
      // Bit 0x20 is added to the delegate's type flags, so the reported type carries both.
      return delegate.getType() | 0x20;
   }

   @Override
   public void onTouchEvent(MotionEvent ev) {
      // Once the handler has declined in state 2, movements are no longer fed to the velocity
      // tracker.
      if (state != 2) {
         this.velocityTracker.addMovement(ev);
      }

      switch (ev.getActionMasked()) {
         case 0:
         default:
            break;
         case 1:
            if (state == 1) {
               if (this.controller.F() && this.gestureTracker.isActive()) {
                  com.android.quickstep.e0.s0.c(this.context).X();
               } else {
                  // Adds the travel since lastTouchY, which is updated only when the active
                  // pointer changes, so accumulatedDy is the whole displacement; y grows downward,
                  // so an upward swipe is negative.
                  this.accumulatedDy = this.accumulatedDy + (ev.getY() - this.lastTouchY);
                  // Units of 1000 give pixels per second, the same unit as the fling threshold,
                  // and negating the velocity makes upward positive. Example: the finger goes from
                  // y=800 to y=500, so -accumulatedDy is 300, which triggers the call if
                  // minSwipeDistance is 200.
                  this.velocityTracker.computeCurrentVelocity(1000);
                  float yVelocity = -this.velocityTracker.getYVelocity();
                  // An upward swipe that is long or fast enough triggers the action
                  if (-this.accumulatedDy > this.minSwipeDistance || yVelocity > this.minFlingVelocity) {
                     com.android.quickstep.e0.s0.c(this.context).J(0);
                  }
               }
            }

            this.velocityTracker.recycle();
            this.gestureTracker.reset();
            break;
         case 2:
            // Only the gesture tracker is fed here, using the active pointer's index, which is -1
            // once that pointer is absent from the event.
            if (state == 1 && this.controller.F()) {
               int pointerIndex = ev.findPointerIndex(this.activePointerId);
               if (pointerIndex != -1) {
                  this.gestureTracker.addMovement(ev, pointerIndex);
               }
            }
            break;
         case 3:
            this.velocityTracker.recycle();
            this.gestureTracker.reset();
            break;
         case 5:
            // A second finger going down before any decision either activates this handler,
            // recording that pointer and its y as the baseline, or declines and moves to state 2.
            if (state == 0) {
               int actionIndex = ev.getActionIndex();
               if (this.controller.C().z(ev, actionIndex) && delegate.allowInterceptByParent()) {
                  this.setActive(ev);
                  this.activePointerId = ev.getPointerId(actionIndex);
                  this.lastTouchY = ev.getY(actionIndex);
               } else {
                  state = 2;
               }
            }
            break;
         case 6:
            // When the active pointer lifts, its travel is added to accumulatedDy and tracking
            // moves to index 1 if index 0 lifted, otherwise to index 0. Example: baseline 600,
            // lift at 450, so 150 upward is kept, and the new pointer's own y becomes the
            // baseline.
            if (state == 1) {
               int actionIndex = ev.getActionIndex();
               if (ev.getPointerId(actionIndex) == this.activePointerId) {
                  int newPointerIndex = actionIndex == 0 ? 1 : 0;
                  this.accumulatedDy = this.accumulatedDy + (ev.getY(actionIndex) - this.lastTouchY);
                  this.lastTouchY = ev.getY(newPointerIndex);
                  this.activePointerId = ev.getPointerId(newPointerIndex);
               }
            }
      }

      // Forwarding stops only while this handler holds the gesture.
      if (state != 1) {
         delegate.onMotionEvent(ev);
      }
   }
}
