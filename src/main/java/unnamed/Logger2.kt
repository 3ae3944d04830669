package unnamed

import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * The app's logger: debug-level lines go to logcat only in a debuggable build, warnings and errors always.
 */
object Logger2 {

    /** Whether debug logging is on: the app is a debuggable build. */
    @JvmStatic
    fun isEnabled(): Boolean = try {
        AppContext.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    @JvmStatic
    fun isDebug(): Boolean = isEnabled()

    @JvmStatic
    fun isDebugEnabled(): Boolean = isEnabled()

    @JvmStatic
    fun v(tag: String?, message: String?) {
        if (isEnabled()) Log.v(tag, message.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, message: String?, error: Throwable? = null) {
        if (isEnabled()) Log.d(tag, message.orEmpty(), error)
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) = d(tag, message)

    @JvmStatic
    fun log(tag: String?, message: String?) = d(tag, message)

    @JvmStatic
    fun i(tag: String?, message: String?) {
        if (isEnabled()) Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, message: String?, error: Throwable? = null) {
        Log.w(tag, message.orEmpty(), error)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, message: String?, error: Throwable? = null) = w(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun warning(tag: String?, message: String?, error: Throwable? = null) = w(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, message: String?, error: Throwable? = null) {
        Log.e(tag, message.orEmpty(), error)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, message: String?, error: Throwable? = null) = e(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String?, message: String?, error: Throwable? = null) = e(tag, message, error)
}
