package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

/** Updates and pins the app's home-screen widgets, each named by its provider's class name. */
object AppWidgetHelper {

    private fun provider(context: Context, providerClass: String) = ComponentName(context.packageName, providerClass)

    private fun widgetIds(context: Context, providerClass: String): IntArray =
        AppWidgetManager.getInstance(context)?.getAppWidgetIds(provider(context, providerClass)) ?: IntArray(0)

    /** Asks the provider to redraw each of its widgets on the home screen. */
    fun updateWidget(context: Context, providerClass: String) {
        val ids = widgetIds(context, providerClass)
        if (ids.isEmpty()) return
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(provider(context, providerClass))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    suspend fun updateWidgetAndWait(context: Context, providerClass: String) {
        updateWidget(context, providerClass)
    }

    /** Asks the launcher to place the provider's widget, where the launcher supports it. */
    fun pinWidget(context: Context, providerClass: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = AppWidgetManager.getInstance(context) ?: return false
        if (!manager.isRequestPinAppWidgetSupported) return false
        return manager.requestPinAppWidget(provider(context, providerClass), null, null)
    }

    /** Offers to pin the provider's widget when none is on the home screen yet, else refreshes the placed ones. */
    suspend fun ensureWidget(context: Context, providerClass: String) {
        if (widgetIds(context, providerClass).isEmpty()) pinWidget(context, providerClass)
        else updateWidget(context, providerClass)
    }
}
