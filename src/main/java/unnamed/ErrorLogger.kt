/*
 * Logs a throwable by printing its stack trace and writing a debug line through AppLogger. As an
 * RxJava Consumer, it can be passed directly as an error handler.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    fun logError(e: Throwable) {
        val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        e.printStackTrace()
        AppLogger.instance.debug(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + e.toString())
    }

    /**
     * Delegates to logError, so Rx error callbacks and direct calls produce the same output.
     */
    override fun accept(t: Throwable) {
        logError(t)
    }

}
