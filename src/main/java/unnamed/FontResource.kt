/*
 * Exposes one preferences key of a DataStore as a stored value. Reads pass the raw stored value
 * through transform and fall back to defaultValue. Writes store compute(value) and then hand the
 * value to onResult. get returns a flow that, for each Preferences snapshot the DataStore emits,
 * looks up the key and emits the resolved value. load reads, resolves, applies block and writes
 * back inside one edit transaction.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FontResource(
    val transform: (Any) -> Any?,
    val compute: (Any?) -> Any?,
    val onResult: (Any?) -> Unit,
    val defaultValue: Any?,
    override val key: Preferences.Key<Any?>,
    val context: DataStore<Preferences>,
): StoredValue {

    override fun get(): Flow<Any?> = TransformingFlow(context.data, this)

    override suspend fun update(value: Any?) {
        context.edit { scope ->
            scope.set(key, compute(value))
        }

        // Runs only after the edit has returned, and receives the value as given, not the computed
        // one.
        onResult(value)
    }

    override suspend fun load(block: (Any?) -> Any?) {
        context.edit { scope ->
            val resolved = resolve(scope[key])
            val loaded = block(resolved)
            scope.set(key, compute(loaded))
            // Unlike update, onResult is called here inside the edit block, before the edit
            // returns.
            onResult(loaded)
        }
    }

    private class TransformingFlow(
        private val flow: Flow<Any?>,
        private val resource: FontResource,
    ): Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(TransformingCollector(collector, resource))
        }
    }

    private class TransformingCollector(
        private val collector: FlowCollector<Any?>,
        private val resource: FontResource,
    ): FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The cast holds because this collector only ever receives values from context.data,
            // which emits Preferences.
            val shellText = (value as Preferences)[resource.key]
            val str = resource.resolve(shellText)
            collector.emit(str)
        }
    }

    // Falls back to the default when nothing is stored or the stored value can't be converted.
    private fun resolve(shellText: Any?): Any? {
        shellText ?: return defaultValue
        return transform(shellText) ?: defaultValue
    }
}
