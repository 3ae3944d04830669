/*
 * Two cold wrappers over untyped flows: each returns a Flow whose collect subscribes to the
 * receiver and forwards values through an inner collector. Nothing runs until the returned flow is
 * collected, and every collection collects the upstream again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-null values.
internal fun Flow<Any?>.filterNotNull(): Flow<Any?> =
    object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            this@filterNotNull.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    if (value != null) collector.emit(value)
                }
            })
        }
    }

// Runs the action on each value before passing the value on.
internal fun Flow<Any?>.transform(action: suspend (Any?) -> Unit): Flow<Any?> =
    object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            this@transform.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    // The action is awaited first, so a throw from it keeps this value from
                    // downstream and ends collection.
                    action(value)
                    collector.emit(value)
                }
            })
        }
    }
