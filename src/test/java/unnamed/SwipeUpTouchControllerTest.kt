package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import com.welnonex.DefaultLauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SwipeUpTouchControllerTest {
    // The home screen's drag layer hands touches to the swipe-up controller: a swipe up from the navigation-bar edge
    // that pauses on the way takes the launcher to the overview; the same swipe not from the edge leaves it at home.
    // From the overview a slow swipe down, past half its way, takes the launcher home.
    @Test
    fun pausedEdgeSwipeOpensTheOverview() {
        val activity = Robolectric.buildActivity(DefaultLauncherActivity::class.java).setup().get()
        fun swipe(edge: Boolean, down: Boolean = false) {
            val start = SystemClock.uptimeMillis()
            fun send(action: Int, time: Long, y: Float) {
                val event = MotionEvent.obtain(start, start + time, action, 150f, if (down) 470f - y else y, 0)
                if (edge) event.edgeFlags = 256
                activity.j().dispatchTouchEvent(event)
                event.recycle()
            }
            send(MotionEvent.ACTION_DOWN, 0, 460f)
            send(MotionEvent.ACTION_MOVE, 10, 400f)
            send(MotionEvent.ACTION_MOVE, 20, 300f)
            send(MotionEvent.ACTION_MOVE, 400, 299f)
            ShadowLooper.idleMainLooper()
            send(MotionEvent.ACTION_UP, 410, 299f)
            ShadowLooper.idleMainLooper()
        }
        swipe(edge = false)
        assertTrue(activity.hasState(WorkspaceAnimationType.TYPE_DEFAULT))
        swipe(edge = true)
        assertTrue(activity.hasState(WorkspaceAnimationType.TYPE_OVERVIEW))
        swipe(edge = false, down = true)
        assertTrue(activity.hasState(WorkspaceAnimationType.TYPE_DEFAULT))
    }
}
