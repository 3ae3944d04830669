package unnamed

import android.app.Activity

/** Loads the full-screen ad of the screen's placement ahead of time, so it can show once the scan has finished. */
object DelayedAction {
    @JvmStatic
    fun schedule(activity: Activity) {
        val position = (activity as? AdHost)?.getPosition() ?: return
        DelegatingAdsFacade.INSTANCE.loadAd(activity, position)
    }
}
