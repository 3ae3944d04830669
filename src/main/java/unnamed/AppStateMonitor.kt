/*
 * Counts the app's started activities as lifecycle callbacks: each start adds one, each stop takes
 * one, and isForeground reports whether the count is above zero.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Whether the app is in the foreground: at least one of its activities is started. */
class AppStateMonitor private constructor() : Application.ActivityLifecycleCallbacks {
    private var started = 0

    fun isForeground(): Boolean = started > 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop with no matching start leaves the count at zero instead of driving it negative,
        // so the next start still reports the foreground.
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppStateMonitor()

        @JvmStatic
        fun getInstance(): AppStateMonitor = instance
    }
}
