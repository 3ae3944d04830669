package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher CoroutineJsonUtilsKt's scopes run on when none is given. */
val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

/** The logger CoroutineJsonUtilsKt writes through: level 0 as errors, other levels as debug lines. */
object LevelLogger {
    fun instance(): LevelLogger = this

    fun log(level: Int, tag: String, message: String) {
        if (level == 0) Log.e(tag, message) else Log.d(tag, message)
    }
}

@JvmField
val DEFAULT_LOGGER = LevelLogger
