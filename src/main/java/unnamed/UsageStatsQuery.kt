package unnamed

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context

/** The apps' usage over the last week (AppUsageRecorder orders the launchable apps by it). */
object UsageStatsQuery {
    private const val WINDOW_MS = 7L * 24 * 60 * 60 * 1000

    /** One entry per package and interval; empty when usage access is not granted. */
    @JvmStatic
    fun getUsageStats(context: Context): List<UsageStats> {
        val now = System.currentTimeMillis()
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return emptyList()
        return manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - WINDOW_MS, now) ?: emptyList()
    }
}
