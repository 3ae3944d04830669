/*
 * Keeps one application-wide AppContextProvider that decides, once and lazily, whether the
 * system's configured recents component is this app's RecentsActivity. While constructing, it
 * stores the opposite of that answer in DisplayUtils.agents. Until init has run, requireInstance
 * gives null and isInstanceEnabled gives false. registerCallbacks wires an ActivityTracker into
 * the Application, so that updateEnabled(true) can finish every activity created after that. The
 * same instance also tidies the database directory: it deletes files matching a prefix and copies
 * an older database and its journal into place when the main one is missing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.android.launcher3.n
import com.android.quickstep.RecentsActivity
import java.io.File

/** Global holder that tracks activities and whether this app provides the recents screen. */
class AppContextProvider private constructor(
        val application: Application
) {
    /**
     * Sees only activities created after registerCallbacks, so anything created earlier is never
     * finished by updateEnabled.
     */
    private val lifecycleCallbacks = ActivityTracker()

    /**
     * Evaluated at most once per instance, so later changes to the recents configuration are not
     * seen by this instance.
     */
    private val lazyEnabled: Lazy<Boolean> = lazy { isRecentsActivityCurrent() }

    private val isEnabled: Boolean
        get() = lazyEnabled.value

    init {
        Log.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        // Reading isEnabled here forces the resource lookup during construction, so
        // isInstanceEnabled later only reads the cached value.
        DisplayUtils.agents = !isEnabled
    }

    /** Finishes all tracked activities when [enabled], otherwise calls [AndroidUtils.restartLauncher]. */
    fun updateEnabled(enabled: Boolean) {
        if (enabled) {
            lifecycleCallbacks.finishAllActivities()
        } else {
            AndroidUtils.restartLauncher(application)
        }
    }

    /** Registers local callbacks with application to track activities. */
    fun registerCallbacks() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /** Keeps track of created activities and of the last resumed one. */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        private val startedActivities = HashSet<Activity>()

        private var resumedActivity: Activity? = null

        fun finishAllActivities() {
            // Iterating over a copy keeps the loop independent of removals that
            // onActivityDestroyed makes to startedActivities.
            for (activity in HashSet(startedActivities)) activity.finish()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            startedActivities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            resumedActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Dropping the destroyed activity from both fields stops the tracker from holding it
            // or finishing it again.
            if (activity == resumedActivity) {
                resumedActivity = null
            }
            startedActivities.remove(activity)
        }
    }

    /**
     * Checks whether the configured recents component is this app's [RecentsActivity]. Only API
     * levels 30 and 31 are handled; all others give `false`.
     */
    private fun isRecentsActivityCurrent(): Boolean {
        // For example, SDK 29 and SDK 32 both return false here, while 30 and 31 go on to the
        // resource lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + Build.VERSION.SDK_INT +
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return false
        }
        val agentsActivityName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val agentsResName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val agentsPackageName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val id =
                application.resources.getIdentifier(agentsActivityName, agentsResName, agentsPackageName)
        // getIdentifier gives 0 when no such resource exists, so a device without it counts as not
        // enabled.
        if (id == 0) {
            Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return false
        }
        val cn = ComponentName.unflattenFromString(application.resources.getString(id))
        // unflattenFromString yields null for a string that is not a flattened component name.
        if (cn == null) {
            Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return false
        }

        // Class and package must both match, so a RecentsActivity class reported under another
        // package still gives false.
        if (cn.className == RecentsActivity::class.java.name &&
                        cn.packageName == application.packageName) {
            return true
        }

        Log.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + cn +
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        return false
    }

    /** Deletes db files that no longer need to be maintained */
    fun deleteStaleDatabases() {
        val staleDbPrefix = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val dbFilePath = n.G.c(application).x
        application.getDatabasePath(dbFilePath)?.let { dbFile ->
            dbFile.parentFile?.listFiles()?.forEach { file ->
                val name = file.name
                // A file that starts with the current database name, such as its journal, is kept
                // even when it also matches the stale prefix.
                if (name.startsWith(staleDbPrefix) && !name.startsWith(dbFilePath)) file.delete()
            }
        }
    }

    companion object {

        @JvmField
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        const val MAX_COUNT = 8

        /** The global instance of [AppContextProvider], set by [init]. */
        private var instance: AppContextProvider? = null

        /**
         * False both before init and when the recents lookup gave false.
         */
        private val isActive: Boolean
            get() = instance?.isEnabled == true

        /** Returns the global instance, or `null` before [init] was called. */
        @JvmStatic
        fun requireInstance(): AppContextProvider? = instance

        /** Creates the global instance if there is none yet. */
        fun init(application: Application) {
            // A second call keeps the existing instance and ignores the new application.
            if (requireInstance() == null) {
                instance = AppContextProvider(application)
            }
        }

        @JvmStatic
        fun isInstanceEnabled() = isActive
    }

    /** Returns the journal file that belongs to the given database file. */
    fun getJournalFile(profile: File) =
            File(profile.parentFile, profile.name + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))


    /**
     * Copies an older database and its journal to [dbFileName] when that database does not exist
     * yet.
     */
    fun migrateDatabase(dbFileName: String) {
        val mainDb = application.getDatabasePath(dbFileName)

        // Runs only when the target is absent, so an existing main database is never overwritten.
        if (!mainDb.exists()) {
            val prefs = ServiceLocator.INSTANCE.c(application)

            mainDb?.let {
                val journal = getJournalFile(it)
                // The source database name is chosen by comparing a stored preference with a fixed
                // string, which selects one of two fixed names.
                val customDBName = if (prefs.prefs.getString(
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        ) == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                } else {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                }

                val customDbFile = application.getDatabasePath(customDBName)
                customDbFile?.let {
                    val customDbJournanl = getJournalFile(customDbFile)
                    // Nothing is copied when the chosen source is absent, and the journal is
                    // copied only together with an existing database; copyTo creates the target's
                    // parent directories.
                    if (customDbFile.exists()) {
                        customDbFile.copyTo(mainDb)
                        if (customDbJournanl.exists()) customDbJournanl.copyTo(journal)
                    }
                }
            }
        }
    }

}
