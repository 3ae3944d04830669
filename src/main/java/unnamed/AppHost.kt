package unnamed

import android.app.Application
import android.content.Context

/**
 * The app as the analytics parts (DiagnosticsReporter, SessionManager2) see it: its context and application, whether
 * this is its first launch, its build version, the config it hands the session logger, and where session events go.
 */
class AppHost private constructor() {
    val application: Application get() = AppContext.application

    /** The app's ids as DivLogger's session is started with them. */
    val appConfig: Map<String, String>
        get() = mapOf("package" to application.packageName, "version" to buildVersion().toString())

    /** A session event is reported as the app's other analytics events are. */
    fun logEventParams(name: String, params: Map<String?, Any?>) {
        DiagnosticsReporter.dispatch(name, params.filterKeys { it != null }.mapKeys { it.key!! })
    }

    companion object {
        @JvmField
        val instance = AppHost()

        @JvmStatic
        fun context(): Context = AppContext.context

        /** Whether this start is the first since install: no earlier launch is counted (UsageStats). */
        @JvmStatic
        fun installSource(): Boolean = UsageStats.launchCount() <= 1

        @Suppress("DEPRECATION")
        @JvmStatic
        fun buildVersion(): Long = context().packageManager.getPackageInfo(context().packageName, 0).versionCode.toLong()
    }
}
