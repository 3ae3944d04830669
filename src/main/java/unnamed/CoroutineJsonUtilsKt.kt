/*
 * Small helpers for launching coroutines, collecting flows and converting between objects and JSON
 * strings. Each JSON helper wraps its work in runCatching, so a parse or serialization failure
 * comes back as null or an empty string instead of an exception. All Gson work goes through one
 * shared instance.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

@JvmField
val gson = Gson()

fun <T> Flow<T>.collectInScope(
    scope: CoroutineScope = CoroutineScope(defaultDispatcher),
    onEach: (T) -> Boolean? // Return true to cancel the scope
) = scope.launch {
	this@collectInScope.collect { item ->
		if (onEach.invoke(item) == true) {
			// Here this is the scope of the launched coroutine, so true cancels only that job and
			// ends the collection; other jobs in the passed scope keep running, and null or false
			// keeps collecting.
			this.cancel()
		}
	}
}

fun launchInContext(
    context: CoroutineContext = defaultDispatcher,
    startMode: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(
    context,
    startMode,
    block
)

fun logDebug(tag: String, message: String) = DEFAULT_LOGGER.instance().log(
    level = 1,
    tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + tag,
    message = message
)

// logError(tag, message) stands once, in Logger3.kt (same package, same signature).

fun optStringSafe(json: String, name: String): String? = runCatching { 
    // A missing key yields the fallback, while malformed JSON throws in the constructor and is
    // turned into null.
    JSONObject(json).optString(
        /* name = */ name, 
        /* fallback = */ ""
    )
}.getOrNull()

suspend fun <T> FlowCollector<T>.emitValue(value: T) = emit(value = value)

fun <T> fromJsonSafe(json: String, type: Class<T>): T? = runCatching { gson.fromJson(json, type) }.getOrNull()

fun Any?.toJsonSafe(): String = runCatching { gson.toJson(this) }.getOrDefault(defaultValue = "")
