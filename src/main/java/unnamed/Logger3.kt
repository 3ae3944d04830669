/*
 * Reads feature settings from string resources once, on first access, falling back to 0, false or
 * an empty string if the lookup throws. It also builds prefixed log tags, launches coroutines and
 * collects flows, and converts between maps, lists and org.json values. The lazy settings feed the
 * bc type checks. The coroutine helpers each build their own scope on Dispatchers.Default.
 */
@file:JvmName("Logger3")

package unnamed

import android.app.Activity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared scope on the Default dispatcher; launchScoped's default argument builds a fresh scope
 * rather than reusing this one.
 */
val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

@JvmField
val sourceType: Lazy<Int> = lazy {
    try {
        val res = AppContext.context.resources.getString(R.string.gg_source_type)
        // Text that does not parse becomes 0: "12" gives 12, "x" gives 0.
        res.toIntOrNull() ?: 0
    } catch (e: Exception) {
        // The exception is caught inside the initializer, so the lazy value still completes and
        // later reads return the fallback without retrying the lookup.
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).let { tag ->
            e.printStackTrace()
            Logger2.e(tag, Unit.toString())
        }
        0
    }
}

@JvmField
val ccEnabled: Lazy<Boolean> = lazy {
    try {
        // toBoolean is true only for "true" in any letter case; "yes" or "1" gives false.
        AppContext.context.resources.getString(R.string.gg_cc_type).toBoolean()
    } catch (e: Exception) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).let { tag ->
            e.printStackTrace()
            Logger2.e(tag, Unit.toString())
        }
        false
    }
}

@JvmField
val lifeEnabled: Lazy<Boolean> = lazy {
    try {
        AppContext.context.resources.getString(R.string.gg_life_type).toBoolean()
    } catch (e: Exception) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).let { tag ->
            e.printStackTrace()
            Logger2.e(tag, Unit.toString())
        }
        false
    }
}

@JvmField
val bcType: Lazy<String> = lazy {
    try {
        AppContext.context.resources.getString(R.string.gg_bc_type)
    } catch (e: Exception) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).let { tag ->
            e.printStackTrace()
            Logger2.e(tag, Unit.toString())
        }
        ""
    }
}

@JvmField
val solarEnabled: Lazy<Boolean> = lazy {
    try {
        AppContext.context.resources.getString(R.string.gg_solar_type).toBoolean()
    } catch (e: Exception) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).let { tag ->
            e.printStackTrace()
            Logger2.e(tag, Unit.toString())
        }
        false
    }
}

// ============= Helper Functions =============

fun getBcType(): String = bcType.value

/**
 * The decoded constant is rebuilt on every call; the resource string is read once through the lazy
 * value.
 */
fun isBcTypeOne() = getBcType() == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

fun isBcTypeTwo() = getBcType() == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

fun isBcTypeThree() = getBcType() == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

// ============= Block Check Functions =============

@Suppress("UNUSED_PARAMETER")
fun isActivityBlocked(activity: Activity): Boolean {
    return false
}

// ============= Logging Functions =============

fun logError(tag: String, message: String) {
    // The caller's tag is appended after a decoded prefix, so every entry from these helpers
    // shares that prefix.
    Logger2.e(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + tag, message)
}

fun logInfo(tag: String, message: String) {
    Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + tag, message)
}

// ============= Coroutine Functions =============

// Collects the flow in [scope]; the collecting coroutine is cancelled once [block] returns true.
fun Flow<Any?>.launchScoped(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    block: (Any?) -> Boolean?
): Job {
    return scope.launch {
        this@launchScoped.collectLatest { value ->
            if (block(value) == true) {
                // Cancelling the launched coroutine ends collectLatest, so the returned Job
                // completes as cancelled.
                this@launch.cancel()
            }
        }
    }
}

/**
 * The emit runs in a separate coroutine, so this returns before the value is delivered; join the
 * Job to wait.
 */
fun emitToFlow(flow: FlowCollector<Any?>, value: Any?): Job {
    return launchWithScope {
        flow.emit(value)
    }
}

// Launches [block] in a new scope built from [context].
fun launchWithScope(
    context: CoroutineContext = Dispatchers.Default,
    scopeType: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The context is used for the new scope and again for launch, so the Job has no link to the
    // caller's coroutine.
    return CoroutineScope(context).launch(context, scopeType, block)
}

// ============= Utility Functions =============

fun elapsedSince(startTime: Long): Long {
    // abs keeps the result non-negative: a start 500 ms in the future also gives 500.
    return kotlin.math.abs(System.currentTimeMillis() - startTime)
}

fun mapToJson(map: Map<String, Any>): JSONObject {
    return JSONObject().also {
        map.keys.forEach { key ->
            it.put(key, map[key])
        }
    }
}

fun jsonToMap(jsonStr: String): Map<String, String> {
    return hashMapOf<String, String>().also {
        // Malformed text throws JSONException; Android's getString turns non-string values into
        // text, so 1 becomes "1".
        val jsonObject = JSONObject(jsonStr)
        jsonObject.keys().forEach { key ->
            it[key] = jsonObject.getString(key)
        }
    }
}

fun jsonObjectToMap(jsonObject: JSONObject): Map<String, String> {
    return hashMapOf<String, String>().also {
        jsonObject.keys().forEach { key ->
            it[key] = jsonObject.getString(key)
        }
    }
}

fun jsonArrayToStringList(jsonArray: JSONArray): List<String> {
    return mutableListOf<String>().also {
        // Elements that are not strings are dropped: ["a", 1, "b"] gives ["a", "b"].
        for (i in 0..<jsonArray.length()) {
            (jsonArray.get(i) as? String)?.let { jsonObject ->
                it.add(jsonObject)
            }
        }
    }
}
