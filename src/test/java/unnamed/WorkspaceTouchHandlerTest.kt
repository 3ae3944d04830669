package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.android.launcher3.a
import com.android.launcher3.views.OptionsPopupView
import com.welnonex.DefaultLauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkspaceTouchHandlerTest {
    private fun press(activity: DefaultLauncherActivity, moveBy: Float) {
        val workspace = activity.s2()
        val down = SystemClock.uptimeMillis()
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        if (moveBy > 0) {
            workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 100f + moveBy, 200f, 0))
        }
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100f + moveBy, 200f, 0))
    }

    // The home screen's workspace hears touches through the handler: a press that wanders past the slop opens
    // nothing; a long press opens the options at the touched point, and while they are open another long press
    // opens no second one.
    @Test
    fun longPressOnTheHomeScreenOpensTheOptions() {
        val activity = Robolectric.buildActivity(DefaultLauncherActivity::class.java).setup().get()
        press(activity, 200f)
        assertNull(a.U(activity))

        press(activity, 0f)
        val popup = a.U(activity)
        assertTrue(popup is OptionsPopupView)
        assertEquals(100f, popup!!.x)
        press(activity, 0f)
        assertEquals(1, (0 until activity.j().childCount).count { activity.j().getChildAt(it) is OptionsPopupView })
    }
}
