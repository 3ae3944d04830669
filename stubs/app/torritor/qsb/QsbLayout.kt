// Stands in for the launcher fork's search bar layout (app.torritor.qsb.QsbLayout, served by no registry): only
// whether an app offers a home-screen widget the bar could host.
package app.torritor.qsb

import android.appwidget.AppWidgetManager
import android.content.Context

class QsbLayout {
    companion object {
        @JvmStatic
        fun isWidgetProviderAvailable(context: Context, packageName: String): Boolean =
            AppWidgetManager.getInstance(context)?.installedProviders.orEmpty().any { it.provider.packageName == packageName }
    }
}
