package unnamed

import android.app.Application

/** StatsInitializer's gate: the app's statistics start in its main process only (ProcessUtils). */
object AppCheck {
    fun isAllowed(application: Application): Boolean = ProcessUtils.isMainProcess(application)
}
