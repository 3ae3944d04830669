package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** Context and activity lookups for the ad core. */
object ActivityLog {
    /** The provider's context, or the app's when it is gone. */
    @JvmStatic
    fun getContextFor(provider: ActivityProvider): Context = provider.context ?: AppCoordinator.getContext()

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun asLifecycleOwner(activity: Activity): LifecycleOwner? = activity as? LifecycleOwner
}
