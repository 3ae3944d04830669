/*
 * Keeps persistent per-event and app-wide usage counters in an MMKV store opened in multi-process
 * mode. initialize must run first, because it sets the store that every other member reaches
 * through mmkvInternal. recordEvent and recordTimedEvent each update totals, durations and per-day
 * figures, first for the whole app and then for the named event, whose keys come from
 * getStatsKeys. The getters read those values back, and the daily getters report zero once the
 * formatted current date no longer matches the stored one. The record and get methods synchronize
 * on the object, so a record call's read-then-write steps don't interleave with other such calls
 * in the same process.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okio.ByteString.Companion.encodeUtf8

object UsageStatsStore {
    // Callers reach the object as UsageStatsStore.instance (Kotlin and Java).
    @JvmField
    val instance: UsageStatsStore = this

    /**
     * Null until initialize runs, and written only inside the synchronized block there.
     */
    private var mmkv: MMKV? = null

    /**
     * These key names are decoded once when the object loads and are exposed as fields, while the
     * methods below decode their own keys inline at each call.
     */
    @JvmField
    val KEY_TOTAL_COUNT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_TOTAL_DURATION: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_LAST_DATE: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_DAILY_COUNT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_DAILY_DURATION: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_SECONDARY_TOTAL_COUNT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_LAST_TIMESTAMP: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_LAST_EVENT_NAME: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_SECONDARY_TOTAL_DURATION: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_SECONDARY_LAST_DATE: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_SECONDARY_DAILY_COUNT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_SECONDARY_DAILY_DURATION: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Throws NullPointerException if read before initialize has set mmkv, so every record and get
     * method depends on initialize having run.
     */
    @PublishedApi
    internal val mmkvInternal: MMKV get() = mmkv!!

    fun mmkvInstance(): MMKV = mmkvInternal

    /**
     * Repeated calls do nothing once MMKV's root directory and the store both exist.
     */
    @PublishedApi
    internal fun initialize(context: Context) {
        // MMKV's global setup runs only when no root directory is set yet.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context)
        }
        // Checked again inside the lock so two threads racing here open the store only once.
        if (mmkv == null) {
            synchronized(this) {
                if (mmkv == null) {
                    val packageName = context.packageName
                    // The store id is the MD5 hex of the package name plus a decoded suffix,
                    // giving a fixed 32-character id for each package.
                    val mmapId = (packageName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).encodeUtf8().md5().hex()
                    // MULTI_PROCESS_MODE lets other processes of the app open the same store.
                    mmkv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE)
                }
            }
        }
    }

    /**
     * 记录事件
     */
    @Synchronized
    @PublishedApi
    internal fun recordEvent(
        eventName: String,
        channel: String,
        category: String,
        duration: Long
    ) {
        // The date is read once so the app-wide and per-event day checks below compare against the
        // same string, even if the formatted date changes during the call.
        val currentDate = getCurrentDate()
        val keys = getStatsKeys(eventName)
        // App-wide totals come first: the count from getGlobalTotalCount plus one, and the
        // duration from getGlobalTotalDuration plus duration, are written back.
        mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), getGlobalTotalCount() + 1)
        mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), getGlobalTotalDuration() + duration)
        // A stored date that is absent or differs from the current one starts a new day: the count
        // becomes 1 and the duration this event's duration. Example: with a stored count of 4
        // under an earlier date, a call with duration 300 leaves count 1, duration 300 and the
        // current date, and a second call on the same day gives 2 and 600.
        if (currentDate != mmkvInternal.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), null)) {
            mmkvInternal.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 1)
            mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), duration)
            mmkvInternal.putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), currentDate)
        } else {
            mmkvInternal.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mmkvInternal.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0) + 1)
            mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mmkvInternal.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0) + duration)
        }
        // The same pattern then runs on the event's own keys, so its totals and day figures move
        // independently of the app-wide ones.
        mmkvInternal.putLong(keys.totalCount, getTotalCount(eventName) + 1)
        mmkvInternal.putLong(keys.totalDuration, getTotalDuration(eventName) + duration)
        if (currentDate != mmkvInternal.getString(keys.lastDate, null)) {
            mmkvInternal.putInt(keys.dailyCount, 1)
            mmkvInternal.putLong(keys.dailyDuration, duration)
            mmkvInternal.putString(keys.lastDate, currentDate)
        } else {
            mmkvInternal.putInt(keys.dailyCount, mmkvInternal.getInt(keys.dailyCount, 0) + 1)
            mmkvInternal.putLong(keys.dailyDuration, mmkvInternal.getLong(keys.dailyDuration, 0) + duration)
        }
    }

    /**
     * 记录定时事件
     */
    @Synchronized
    @PublishedApi
    internal fun recordTimedEvent(
        eventName: String,
        channel: String,
        category: String,
        duration: Long
    ) {
        // Follows the same shape as recordEvent but on the second set of keys, and also stores
        // wall-clock time and the event name.
        val currentDate = getCurrentDate()
        val keys = getStatsKeys(eventName)
        // The value from getGlobalLastTimestamp plus one is written under a decoded key, then
        // System.currentTimeMillis and eventName go under two more.
        mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), getGlobalLastTimestamp() + 1)
        mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        mmkvInternal.putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), eventName)
        mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), getGlobalSecondaryTotalDuration() + duration)
        // Same day rollover as in recordEvent, applied to the second app-wide day keys.
        if (currentDate != mmkvInternal.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), null)) {
            mmkvInternal.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 1)
            mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), duration)
            mmkvInternal.putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), currentDate)
        } else {
            mmkvInternal.putInt(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mmkvInternal.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0) + 1
            )
            mmkvInternal.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mmkvInternal.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0) + duration)
        }
        // Per-event step: the count and duration are incremented, and lastTimestamp gets the
        // current milliseconds, which getLastTimestamp later returns.
        mmkvInternal.putLong(keys.secondaryTotalCount, getSecondaryTotalCount(eventName) + 1)
        mmkvInternal.putLong(keys.lastTimestamp, System.currentTimeMillis())
        mmkvInternal.putLong(keys.secondaryTotalDuration, getSecondaryTotalDuration(eventName) + duration)
        // The day reset uses secondaryLastDate, separate from lastDate, so the two record methods
        // roll their day figures over independently.
        if (currentDate != mmkvInternal.getString(keys.secondaryLastDate, null)) {
            mmkvInternal.putInt(keys.secondaryDailyCount, 1)
            mmkvInternal.putLong(keys.secondaryDailyDuration, duration)
            mmkvInternal.putString(keys.secondaryLastDate, currentDate)
        } else {
            mmkvInternal.putInt(keys.secondaryDailyCount, mmkvInternal.getInt(keys.secondaryDailyCount, 0) + 1)
            mmkvInternal.putLong(
                keys.secondaryDailyDuration,
                mmkvInternal.getLong(keys.secondaryDailyDuration, 0) + duration
            )
        }
    }

    /**
     * Holds one event's eleven key names. The constructor is positional, so the argument order in
     * getStatsKeys decides which suffix lands in which field.
     */
    data class StatsKeys(val secondaryTotalCount: String, val totalCount: String, val lastTimestamp: String, val secondaryTotalDuration: String, val secondaryDailyDuration: String, val totalDuration: String, val dailyDuration: String, val secondaryDailyCount: String, val dailyCount: String, val secondaryLastDate: String, val lastDate: String)

    /**
     * Caches the key set per event name so the suffixes are decoded once per name. Entries are
     * never removed.
     */
    private val keyCache = ConcurrentHashMap<String, StatsKeys>()

    private fun getStatsKeys(eventName: String): StatsKeys {
        /**
         * Each key is the event name followed by a decoded suffix. If two threads race here, both
         * build equal values, so either result serves.
         */
        return keyCache.getOrPut(eventName) {
            StatsKeys(
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, built from a
     * decoded pattern and the default locale on first use in that thread.
     */
    private val dateFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Locale.getDefault())
    }

    internal fun getCurrentDate(): String {
        // This string drives every daily reset and check, so changing the pattern changes what
        // counts as a new day and stops previously stored dates from matching.
        return dateFormat.get()!!.format(Date())
    }

    /**
     * Returns 0 for an event never recorded.
     */
    @Synchronized
    @PublishedApi
    internal fun getTotalCount(eventName: String): Long {
        val keys = getStatsKeys(eventName)
        return mmkvInternal.getLong(keys.totalCount, 0)
    }

    @Synchronized
    @PublishedApi
    internal fun getTotalDuration(eventName: String): Long {
        val keys = getStatsKeys(eventName)
        return mmkvInternal.getLong(keys.totalDuration, 0)
    }

    /**
     * Returns 0 when the stored day is absent or not the current one, so a stale count from an
     * earlier day reads as zero without being rewritten; the stored value resets on the next
     * recordEvent.
     */
    @Synchronized
    @PublishedApi
    internal fun getDailyCount(eventName: String): Int {
        val keys = getStatsKeys(eventName)
        val currentDate = getCurrentDate()
        val lastDate = mmkvInternal.getString(keys.lastDate, null)
        return if (currentDate != lastDate) 0 else mmkvInternal.getInt(keys.dailyCount, 0)
    }

    /**
     * Same as getDailyCount but on the second set's day keys, which recordTimedEvent maintains.
     */
    @Synchronized
    @PublishedApi
    internal fun getSecondaryDailyCount(eventName: String): Int {
        val keys = getStatsKeys(eventName)
        val currentDate = getCurrentDate()
        val lastDate = mmkvInternal.getString(keys.secondaryLastDate, null)
        return if (currentDate != lastDate) 0 else mmkvInternal.getInt(keys.secondaryDailyCount, 0)
    }

    /**
     * Milliseconds since the epoch of the latest recordTimedEvent call for this event, or 0 if
     * there has been none.
     */
    @Synchronized
    @PublishedApi
    internal fun getLastTimestamp(eventName: String): Long {
        val keys = getStatsKeys(eventName)
        return mmkvInternal.getLong(keys.lastTimestamp, 0)
    }

    @Synchronized
    @PublishedApi
    internal fun getSecondaryTotalCount(eventName: String): Long {
        val keys = getStatsKeys(eventName)
        return mmkvInternal.getLong(keys.secondaryTotalCount, 0)
    }

    @Synchronized
    @PublishedApi
    internal fun getSecondaryTotalDuration(eventName: String): Long {
        val keys = getStatsKeys(eventName)
        return mmkvInternal.getLong(keys.secondaryTotalDuration, 0)
    }

    /**
     * Reads an app-wide key decoded inline; it must match the key recordEvent writes for the
     * running total to accumulate.
     */
    @Synchronized
    @PublishedApi
    internal fun getGlobalTotalCount(): Long {
        return mmkvInternal.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    @Synchronized
    @PublishedApi
    internal fun getGlobalTotalDuration(): Long {
        return mmkvInternal.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    /**
     * Day check as in getDailyCount, applied to the app-wide day keys.
     */
    @Synchronized
    @PublishedApi
    internal fun getGlobalDailyCount(): Int {
        val currentDate = getCurrentDate()
        val lastDate = mmkvInternal.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), null)
        return if (currentDate != lastDate) 0 else mmkvInternal.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    @Synchronized
    @PublishedApi
    internal fun getGlobalSecondaryDailyCount(): Int {
        val currentDate = getCurrentDate()
        val lastDate = mmkvInternal.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), null)
        return if (currentDate != lastDate) 0 else mmkvInternal.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    /**
     * Returns the app-wide value that recordTimedEvent adds one to for its first write, or 0
     * before any write.
     */
    @Synchronized
    @PublishedApi
    internal fun getGlobalLastTimestamp(): Long {
        return mmkvInternal.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    /**
     * Serves as the base for recordTimedEvent's running app-wide duration sum; it is 0 before any
     * call.
     */
    @Synchronized
    @PublishedApi
    internal fun getGlobalSecondaryTotalDuration(): Long {
        return mmkvInternal.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }
}
