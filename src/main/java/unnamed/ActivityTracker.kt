/*
 * Acts as application lifecycle callbacks that weakly remember the activity most recently resumed
 * and forget it when that same activity is destroyed; the other callbacks do nothing. One shared
 * instance is exposed through the companion.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the activity last resumed (and not yet destroyed), for code that needs one to show on. */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null

    fun getTopActivity(): Activity? = top?.get()

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity: after A then B resume, destroying A leaves B on top, and only
        // destroying B clears it.
        if (top?.get() === activity) top = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmStatic
        val instance = ActivityTracker()
    }
}
