package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Interface representing a continuation after a suspension point.
 */
interface Continuation<out T> {
        val context: CoroutineContext // Provides the context in which the continuation runs

            fun resumeWith(result: Any?)
}
