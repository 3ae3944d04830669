package unnamed

import android.app.Activity
import android.graphics.Rect

/** Gives the bounds of an activity's window (ActivityBoundsProvider reads them from the configuration). */
internal interface BoundsProvider {
    fun getActivityBounds(activity: Activity): Rect
}
