/*
 * Keeps a list of recently used apps in a StateFlow. load reads the launchable packages and their
 * usage times on the IO dispatcher and replaces the list; recordLaunch moves one package to the
 * front without re-reading. Both cap the list at MAX_RECENT.
 */
package unnamed

import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The search screen's recent apps: the launchable apps, most recently used first (usage stats), at most
 * [MAX_RECENT], this app left out.
 */
class RecentAppsViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val MAX_RECENT = 8
        /**
         * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
         */
        private const val WINDOW_MS = 7L * 24 * 60 * 60 * 1000
    }

    private val apps = MutableStateFlow<List<AppInfoItem>>(emptyList())

    fun recentApps(): StateFlow<List<AppInfoItem>> = apps

    fun load() {
        viewModelScope.launch {
            apps.value = withContext(Dispatchers.IO) { readRecentApps(getApplication()) }
        }
    }

    /** The app just opened goes first. */
    fun recordLaunch(packageName: String) {
        // Any earlier entry for the package is removed before prepending, so it appears once; with
        // 8 entries and the package absent, the last entry is dropped.
        apps.value = (listOf(AppInfoItem(packageName)) + apps.value.filter { it.packageName != packageName }).take(MAX_RECENT)
    }

    private fun readRecentApps(context: Context): List<AppInfoItem> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // distinct keeps one entry per package when it has several launcher activities.
        val packages = context.packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.packageName }
            .filter { it != context.packageName }
            .distinct()
        val now = System.currentTimeMillis()
        // Each package's latest lastTimeUsed across its usage entries; any exception, such as a
        // missing service, gives an empty map.
        val lastUsed = runCatching {
            context.getSystemService(UsageStatsManager::class.java)!!
                .queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - WINDOW_MS, now)
                .groupBy({ it.packageName }, { it.lastTimeUsed })
                .mapValues { it.value.max() }
        }.getOrDefault(emptyMap())
        // Packages with no usage record sort as 0 at the end; the sort is stable, so ties keep the
        // launcher query's order.
        return packages.sortedByDescending { lastUsed[it] ?: 0L }.take(MAX_RECENT).map { AppInfoItem(it) }
    }
}
