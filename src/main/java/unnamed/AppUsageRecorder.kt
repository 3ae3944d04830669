/*
 * Builds a list of this user's launcher activities ordered by each package's last-use time from
 * usage stats, and when Room first creates the database, inserts one row per package in that
 * order. onCreate calls the overridable getLaunchableComponents, which by default goes through
 * getRecentAppComponents. That method collects launcher activities, maps packages to last-used
 * times, sorts with LastUsedComparator and keeps one component per package. The resulting order is
 * stored as numbers counting down from the creation time.
 */
package unnamed

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserHandle
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Writes the launchable apps, ordered by most recent use, into the database.
 */
abstract class AppUsageRecorder(@JvmField val context: Context) : RoomDatabase.Callback() {
    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        const val MAX_RECENT: Int = 8
    }

    // Get all installed LAUNCHER activities (not the Application, so we can skip hidden apps)
    fun getLauncherActivities(): List<LauncherActivityInfo> {
        // Use LauncherApps; an empty list is returned on failure
        return runCatching {
            // Any failure here, including a missing service, is caught by runCatching and becomes
            // an empty list, so later steps simply see no apps.
            val launcherApps = context.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as LauncherApps
            val myUser: UserHandle = UserHandle.getUserHandleForUid(Process.myUid())
            // A null package name asks for the launcher activities of every package for the user
            // running this process.
            launcherApps.getActivityList(null, myUser)
        }.onFailure {
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }.getOrDefault(emptyList())
    }
    /**
     * Open so a subclass can change which components onCreate writes; by default it returns the
     * recency-ordered, one-per-package list.
     */
    open fun getLaunchableComponents(): List<ComponentName> {
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        return getRecentAppComponents(context)
    }
    fun getRecentAppComponents(context: Context): List<ComponentName> {
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        val launchers = getLauncherActivities()
        val allComponents = launchers.map { it.componentName }

        // Usage stats package list
        val statsList = UsageStatsQuery.getUsageStats(context)
        // associate keeps the last entry when a package appears more than once in the stats list.
        val pkgToLast = statsList.associate { it.packageName to it.lastTimeUsed }

        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + allComponents.size)
        allComponents.forEach { cn -> Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + cn.packageName) }
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + pkgToLast.size)
        pkgToLast.forEach { (p, t) -> Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + p + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + t) }

        // Sort by recency: most-recently-used first
        val sorted = allComponents.sortedWith(LastUsedComparator(pkgToLast))
        // Keep only the first component of each package
        val seenPackages = mutableSetOf<String>()
        val uniqueComponents = mutableListOf<ComponentName>()
        // sortedWith is stable, so components with equal times, such as packages without stats
        // (time 0), keep the launcher list's order. All components of one package share a time, so
        // the first one LauncherApps lists is the one kept.
        for (component in sorted) {
            if (seenPackages.add(component.packageName)) {
                uniqueComponents.add(component)
            }
        }

        // Empty when LauncherApps fails or lists no activities.
        return uniqueComponents
    }

    // Orders components by last use time, most recent first; unknown packages count as 0
    class LastUsedComparator(private val lastUsed: Map<String, Long>) : Comparator<ComponentName> {
        override fun compare(a: ComponentName, b: ComponentName): Int {
            // Reading b's time into aTime reverses the order: for a used at 100 and b at 200,
            // aTime is 200 and bTime is 100, so compare is positive and b sorts first.
            val aTime = lastUsed[b.packageName] ?: 0L
            val bTime = lastUsed[a.packageName] ?: 0L
            return aTime.compareTo(bTime)
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)

        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // Taken once so every row is ranked against the same base.
        val now = System.currentTimeMillis()

        val recentComponents = getLaunchableComponents()
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + recentComponents.size)

        // Cleared at the start of each iteration so no value from the previous row carries into
        // the next insert.
        val cv = ContentValues() // reuse

        // Index i gives each row now - i, so with now at 1000 the first three components get 1000,
        // 999 and 998, and a larger value means more recent.
        recentComponents.forEachIndexed { i, cn ->
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + cn.packageName)
            cv.clear()

            cv.put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), cn.packageName)
            // Ranking order: current time minus the index
            cv.put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), now - i)
            cv.put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 1)
            cv.put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 1)

            // A conflict algorithm of 0 is SQLiteDatabase's CONFLICT_NONE, so no special conflict
            // handling is requested.
            db.insert(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0, cv)
        }
    }
}
