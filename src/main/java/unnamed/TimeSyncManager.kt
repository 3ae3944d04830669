/*
 * Keeps a time value that only moves forward, built from baselines persisted in PreferenceStore
 * under keys decoded at run time by XorCipher. init records the first elapsedRealtime and
 * wall-clock readings. DateFetchTask reads a server's Date header and passes it to onServerDate,
 * which stores it and sets the wall base from the first one accepted. getTimeCurrent measures
 * elapsed time from a baseline, accepts it only when isWithinGrace finds it close to the span
 * between stored server dates, and passes every result through clampResult.
 */
package unnamed

import android.app.Application
import android.os.SystemClock
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

object TimeSyncManager {

    @JvmField val keyWallStart      = XorCipher.decodeToString(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField val keyBootBase       = XorCipher.decodeToString(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField val keyCachedTime     = XorCipher.decodeToString(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField val keyStoredTime     = XorCipher.decodeToString(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField val keyElapsedBase    = XorCipher.decodeToString(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField val keyWallBase       = XorCipher.decodeToString(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Kept only in memory, so a new process may fetch at once; requestServerDate uses it to allow
     * one fetch per minute.
     */
    @JvmField var lastSyncAttempt: Long = 0


    /**
     * Returns -1 until a start is saved; init treats -1 as unset.
     */
    @JvmName("getWallStartTime")
    fun getWallStartTime(): Long {
        return PreferenceStore.getLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            -1L
        )
    }

    @JvmName("getBootBase")
    fun getBootBase(): Long {
        return PreferenceStore.getLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            -1L
        )
    }

    @JvmName("getWallBase")
    fun getWallBase(): Long {
        return PreferenceStore.getLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            -1L
        )
    }

    @JvmName("getCachedTime")
    fun getCachedTime(): Long {
        return PreferenceStore.getLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            0L
        )
    }

    @JvmName("getStoredTime")
    fun getStoredTime(): Long {
        return PreferenceStore.getLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            0L
        )
    }

    /**
     * Requests the decoded endpoint with 10-second connect and read timeouts and passes a positive
     * Date header to onServerDate; any exception is printed and dropped, and the connection is
     * closed either way.
     */
    private object DateFetchTask : (() -> Unit) {
        override fun invoke() {
            var con: HttpURLConnection? = null
            try {
                val endpoint = XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                )
                val url = URL(endpoint)
                con = url.openConnection() as HttpURLConnection
                con.connectTimeout = 10_000
                con.readTimeout    = 10_000
                con.requestMethod  = XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                )

                val serverDate = con.date
                // HttpURLConnection.getDate returns 0 when the reply has no Date header.
                if (serverDate > 0L) {
                    onServerDate(serverDate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                con?.disconnect()
            }
        }
    }

    /**
     * Baselines are written only while still -1, so later calls keep the first readings; offline,
     * the wall start is saved as 0, which later init calls leave in place and getTimeCurrent never
     * uses.
     */
    fun init(context: Application) {
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        if (getBootBase() == -1L) {
            saveBootBase(SystemClock.elapsedRealtime())
        }
        if (getWallStartTime() == -1L) {
            val now = if (NetworkUtils3.isNetworkAvailable(context)) System.currentTimeMillis() else 0L
            saveWallStart(now)
        }

        requestServerDate()
    }

    fun saveWallStart(value: Long) {
        Logger2.d(null, 
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ) + value
        )
        PreferenceStore.putLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            value
        )
    }

    fun saveBootBase(value: Long) {
        Logger2.d(null, 
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ) + value
        )
        PreferenceStore.putLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            value
        )
    }

    fun saveCachedTime(value: Long) {
        PreferenceStore.putLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            value
        )
    }

    fun saveStoredTime(value: Long) {
        PreferenceStore.putLong(
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            ),
            value
        )
    }

    fun saveWallBase(value: Long) {
        Logger2.d(null, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + value)
        PreferenceStore.putLong(
            key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            value = value
        )
    }


    /**
     * base is how far server dates have advanced since the first accepted one. A delta below it
     * fails, and when base is 0 or less any other delta passes. Otherwise the excess must be under
     * 12 whole hours: with base 10,000,000 ms, a delta of 50,000,000 is 11 h over and passes,
     * while 60,000,000 is 13 h over and fails.
     */
    fun isWithinGrace(delta: Long): Boolean {
        val base = getStoredTime() - getWallBase()

        if (delta < base)
            return false

        if (base <= 0L)
            return true

        return TimeUnit.MILLISECONDS.toHours(delta - base) < 12
    }

    /**
     * Tries the time since the wall start (only online with a positive start), then the time since
     * the boot base, then the span between stored server dates.
     */
    fun getTimeCurrent(): Long {
        if (getWallStartTime() > 0L && NetworkUtils3.isNetworkAvailable(
                AppContext.application
            )
        ) {
            val delta = System.currentTimeMillis() - getWallStartTime()
            if (isWithinGrace(delta)) {
                Logger2.d(null, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                return clampResult(delta)
            }
        }

        // elapsedRealtime restarts at boot, so after a reboot this can be zero or negative and the
        // boot path is skipped.
        val elapsed = SystemClock.elapsedRealtime() - getBootBase()
        if (elapsed > 0L && isWithinGrace(elapsed)) {
            Logger2.d(null, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            return clampResult(elapsed)
        }

        Logger2.d(null, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        // The fetch is only scheduled, so its date affects later calls; this call returns the span
        // from dates already stored.
        requestServerDate()
        return clampResult(getStoredTime() - getWallBase())
    }

    /**
     * Stops the result from going backwards: with 5,000 cached, a candidate of 4,000 returns
     * 5,000, while 7,000 is saved and returned.
     */
    fun clampResult(candidate: Long): Long {
        if (candidate >= getCachedTime()) {
            saveCachedTime(candidate)
        }
        return getCachedTime()
    }

    /**
     * Dates older than the stored one are ignored, so the stored time only moves forward; the wall
     * base is written only while it is 0 or less.
     */
    fun onServerDate(newTime: Long) {
        if (newTime > 0L && newTime >= getStoredTime()) {
            if (getWallBase() <= 0L) saveWallBase(newTime)

            Logger2.d(null, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + newTime)

            saveStoredTime(newTime)
        }
    }

    fun requestServerDate() {
        // The attempt time is set before scheduling, so even a failed fetch blocks another for a
        // minute, e.g. a call 30,000 ms later returns at once.
        if (System.currentTimeMillis() - lastSyncAttempt < TimeUnit.MINUTES.toMillis(1)) return
        lastSyncAttempt = System.currentTimeMillis()
        SyncScheduler.schedule(DateFetchTask)
    }
}
