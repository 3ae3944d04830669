/*
 * Holds a GestureDetector built with the given listener and handler, feeds it touch events and
 * returns whether the detector consumed each one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureHandler {

  public final GestureDetector detector;

  public GestureHandler(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
    detector = new GestureDetector(context, listener, handler);
  }

  public boolean onTouchEvent(MotionEvent event) {
    return detector.onTouchEvent(event);
  }
}
