package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The launcher's colour setting: the ColorValue its colour table is derived from, in the launcher's preferences. */
class LauncherPreferences private constructor(context: Context) {
    private val prefs = ServiceLocator.get(context).prefs

    /** The colour setting now and on each change (ColorValue's string form; unset: the system colour). */
    fun colorValueFlow(): Flow<ColorValue> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == COLOR_KEY) trySend(read())
        }
        trySend(read())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private fun read(): ColorValue = ColorValue.parse(prefs.getString(COLOR_KEY, null) ?: "")

    companion object {
        const val COLOR_KEY = "accent_color"

        fun get(context: Context) = LauncherPreferences(context)
    }
}

/** The flow's first value, waited for on this thread. */
fun <T> Flow<T>.unpack(): T = runBlocking { first() }

/** Collects the flow in [scope], each value to [action]; a newer value cancels the work on the one before. */
fun <T> Flow<T>.mapLatestCollectInService(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collectLatest(action) }
