package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyLimiter {
    val FIRST_KEY = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    val SECOND_KEY = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    
    val THIRD_KEY = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Returns true if the last stored time falls on the same date as now.
     * Otherwise stores the current time and returns false.
     */
    fun isShownToday(): Boolean = checkShownToday()

    fun prefixedKey(threadId: String): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + threadId

    /**
     * Compares two timestamps by their formatted date in the default locale and timezone.
     * Returns false if [timestamp1] is not positive.
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        if (timestamp1 <= 0L) return false
        
        val formatter = SimpleDateFormat(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        
        return formatter.format(Date(timestamp1)) == formatter.format(Date(timestamp2))
    }

    /**
     * Writes the event to the log and reports it, with [adType] to [status] as its only
     * parameter unless [adType] is empty.
     */
    fun logEvent(message: String, adType: String, status: String) {
        Logger2.debug(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + message +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adType +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + status
        )
        
        val params = if (adType.isEmpty()) emptyMap() else mapOf(Pair(adType, status))
        DelegatingAdsFacade.INSTANCE.trackEvent(message, params)
    }

    /**
     * Logs the event only once, remembered by a stored flag under a key derived from [message].
     * If already logged, does nothing.
     */
    fun logEventOnce(message: String, adType: String, status: String) {
        val key = prefixedKey(message)
        
        if (!PreferenceStore.getBoolean(key, false)) {
            logEvent(message, adType, status)
            PreferenceStore.putBoolean(key, true)
        }
    }


    fun checkShownToday(): Boolean {
        val last = PreferenceStore.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), -1L)
        val now = System.currentTimeMillis()
        return if (isSameDay(last, now)) {
            true
        } else {
            PreferenceStore.putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), now)
            false
        }
    }
}
