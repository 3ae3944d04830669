package unnamed

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdView
import java.lang.reflect.Field

/** Reflection on the ad network's views. */
object ReflectionUtils {
    /** The field of the banner view (below View) that holds its activity, made accessible; null when it has none. */
    @JvmStatic
    fun getPaidEventPrecisionField(): Field? = activityField(AdView::class.java)

    /** The field of [viewType] (below View) that holds its activity, made accessible; null when it has none. */
    @JvmStatic
    fun activityField(viewType: Class<*>): Field? {
        var type: Class<*>? = viewType
        while (type != null && type != View::class.java) {
            type.declaredFields.firstOrNull { Activity::class.java.isAssignableFrom(it.type) }?.let {
                it.isAccessible = true
                return it
            }
            type = type.superclass
        }
        return null
    }
}
