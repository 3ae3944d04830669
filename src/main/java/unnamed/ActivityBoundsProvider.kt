/*
 * Returns an activity's window bounds as a Rect. It first reads them through reflection from the
 * hidden window configuration inside the activity's resource configuration. If a reflection step
 * fails, it falls back to the window metrics library's current window metrics.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator
import java.lang.reflect.InvocationTargetException

internal object ActivityBoundsProvider : BoundsProvider {
    @SuppressLint("BanUncheckedReflection", "BlockedPrivateApi")
    override fun getActivityBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        return try {
            // Reads the bounds from the hidden "windowConfiguration" field via reflection.
            val windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
            // Needed because the field is not public; without it get throws IllegalAccessException
            // and the fallback path runs.
            windowConfiguration.isAccessible = true

            val configWindow = windowConfiguration.get(configuration)!!
            val getBounds = configWindow.javaClass.getDeclaredMethod("getBounds")
            val bounds = getBounds(configWindow)

            // Copies into a new Rect, so callers can change the result without touching the
            // configuration's own object.
            Rect(bounds as Rect)
        } catch (e: Exception) {
            // Only these four reflection failures fall back; any other exception, such as a null
            // field value or a non-Rect result, is rethrown.
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                    WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
                }

                else -> throw e
            }
        }
    }
}
