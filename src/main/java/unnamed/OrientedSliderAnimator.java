/*
 * A full-screen swipe controller for the large-screen direction whose behaviour follows
 * launcher.L(). The maximum offset is half of L().n. When L().q() is true, the drag flag passed to
 * the parent is inverted and the parent's directed value is kept; otherwise the value's sign is
 * flipped.
 */
package unnamed;

import com.android.launcher3.o;

public class OrientedSliderAnimator extends FullscreenSwipeController {
  public OrientedSliderAnimator(o launcher) {
      super(launcher, SwipeDirection.LARGE_SCREEN);
  }
  
  @Override
  public float getMaxOffset() {
        return this.launcher.L().n / 2.0F;
    }
  
  @Override
  public SwipeState adjustForDirection(SwipeState swipeState, boolean isDrag) {
      return super.adjustForDirection(swipeState, isDrag ^ this.launcher.L().q()); 
    }
    
  @Override
  public float getDirectedValue() {
      float f = super.getDirectedValue();
      return this.launcher.L().q() ? f : -f;
    }
}
