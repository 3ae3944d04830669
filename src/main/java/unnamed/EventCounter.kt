/*
 * Keeps per-title usage counters in the MMKV store supplied by UsageStatsStore. keysFor builds a
 * title's seven store keys and caches them, and every getter and increment goes through it.
 * increment bumps a lifetime total and a per-day count. incrementAndStamp bumps a session count,
 * records the current time and bumps a second per-day count. Each per-day count is paired with a
 * stored day string and reads as zero once that day differs from currentDay.
 */
package unnamed

import com.tencent.mmkv.MMKV

object EventCounter {
    private val cache = HashMap<String, CounterKeys>()
    private val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Each field is the title placed between a fixed prefix and a fixed suffix.
     */
    data class CounterKeys(
        val sessionCountKey: String,
        val totalCountKey: String,
        val lastTimeKey: String,
        val secondaryCountKey: String,
        val dailyCountKey: String,
        val secondaryDayKey: String,
        val dayKey: String
    ) {
        override fun toString(): String {
            return "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$sessionCountKey${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$totalCountKey${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$lastTimeKey${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$secondaryCountKey${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$dailyCountKey${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$secondaryDayKey${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$dayKey)"
        }
    }

    // Helper functions for cache and key management

    fun keysFor(suffix: String): CounterKeys {
        // The fast path reads the cache without locking; on a miss the lock is taken and the cache
        // is checked again, so the lock keeps a single CounterKeys per suffix.
        return cache[suffix] ?: synchronized(this) {
            cache[suffix] ?: CounterKeys(
                sessionCountKey = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$suffix${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}",
                totalCountKey = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$suffix${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}",
                lastTimeKey = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$suffix${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}",
                secondaryCountKey = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$suffix${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}",
                dailyCountKey = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$suffix${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}",
                secondaryDayKey = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$suffix${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}",
                dayKey = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$suffix${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}"
            ).also { cache[suffix] = it }
        }
    }

    // Public counter access methods

    fun getTotalCount(title: String): Int {
        val keys = keysFor(title)
        return getStore().getInt(keys.totalCountKey, 0)
    }

    fun getDailyCount(title: String): Int {
        val keys = keysFor(title)
        val today = currentDay()
        val lastDay = getStore().getString(keys.dayKey, null)

        // Example: the stored day is yesterday with a daily count of 5; today differs, so 0 is
        // returned, while 5 stays stored until the next increment overwrites it.
        return if (today != lastDay) {
            0
        } else {
            getStore().getInt(keys.dailyCountKey, 0)
        }
    }

    fun getSecondaryCount(title: String): Int {
        val keys = keysFor(title)
        val today = currentDay()
        val lastDay = getStore().getString(keys.secondaryDayKey, null)

        return if (today != lastDay) {
            0
        } else {
            getStore().getInt(keys.secondaryCountKey, 0)
        }
    }

    fun getLastTime(title: String): Long {
        val keys = keysFor(title)
        return getStore().getLong(keys.lastTimeKey, 0L)
    }

    fun getSessionCount(title: String): Int {
        val keys = keysFor(title)
        return getStore().getInt(keys.sessionCountKey, 0)
    }

    // Store access

    fun getStore(): MMKV {
        // Each access fetches the store from UsageStatsStore again rather than holding it.
        return UsageStatsStore.mmkvInstance()
    }

    /**
     * Day strings are only compared for equality, so their format only needs to stay stable.
     */
    fun currentDay(): String {
        return UsageStatsStore.getCurrentDate()
    }

    // Counter increment methods

    @Synchronized
    fun increment(title: String) {
        // Empty titles are ignored, so no keys are built or written for them.
        if (title.isEmpty()) return

        val today = currentDay()
        val keys = keysFor(title)

        // Increment total count
        val currentTotal = getStore().getInt(keys.totalCountKey, 0)
        // This is a read then a write; @Synchronized keeps two in-process increments from both
        // reading the same value.
        getStore().putInt(keys.totalCountKey, currentTotal + 1)

        // Update daily counter
        val currentDayStored = getStore().getString(keys.dayKey, null)
        // A new day, or no stored day, restarts the count at 1 and stores today; otherwise the
        // count goes up by one.
        if (today != currentDayStored) {
            getStore().putInt(keys.dailyCountKey, 1)
            getStore().putString(keys.dayKey, today)
        } else {
            val currentDaily = getStore().getInt(keys.dailyCountKey, 0)
            getStore().putInt(keys.dailyCountKey, currentDaily + 1)
        }
    }

    /**
     * Uses the same object monitor as increment and the keysFor miss path, so it never runs
     * alongside increment.
     */
    @Synchronized
    fun incrementAndStamp(title: String) {
        if (title.isEmpty()) return

        val today = currentDay()
        val keys = keysFor(title)

        // Increment session counter
        val currentSession = getStore().getInt(keys.sessionCountKey, 0)
        // Unlike the secondary count below, the session count never resets by day. The timestamp
        // written next is in epoch milliseconds, and getLastTime returns 0 until this method has
        // run.
        getStore().putInt(keys.sessionCountKey, currentSession + 1)

        // Record timestamp
        getStore().putLong(keys.lastTimeKey, System.currentTimeMillis())

        // Update secondary counter
        val currentSecondaryDay = getStore().getString(keys.secondaryDayKey, null)
        if (today != currentSecondaryDay) {
            getStore().putInt(keys.secondaryCountKey, 1)
            getStore().putString(keys.secondaryDayKey, today)
        } else {
            val currentSecondary = getStore().getInt(keys.secondaryCountKey, 0)
            getStore().putInt(keys.secondaryCountKey, currentSecondary + 1)
        }
    }
}
