package unnamed

class FontResource(
    val transform: (Any) -> Any?,
    val compute: (Any?) -> Any?,
    val onResult: (Any?) -> Unit,
    val defaultValue: Any?,
    override val key: PrefsSnapshot.PreferenceKey<Any?>,
    val context: DataCollector<PrefsSnapshot>,
): StoredValue {

    override fun get(): DataFlow = TransformingFlow(context.data, this)

    /**
     * onResult gets the raw value, not the computed one, and runs only after the edit completes.
     */
    override suspend fun update(value: Any?) {
        context.edit { scope ->
            scope.put(key, compute(value))
        }

        onResult(value)
    }

    /**
     * Reading, transforming and writing happen inside one edit, so block sees the value currently
     * stored.
     */
    override suspend fun load(block: (Any?) -> Any?) {
        context.edit { scope ->
            val resolved = resolve(scope.read(key))
            val loaded = block(resolved)
            scope.put(key, compute(loaded))
            // Unlike update, onResult runs inside the edit here.
            onResult(loaded)
        }
    }

    private class TransformingFlow(
        private val flow: DataFlow,
        private val resource: FontResource,
    ): DataFlow {
        override suspend fun collect(collector: DataFlowCollector) {
            flow.collect(TransformingCollector(collector, resource))
        }
    }

    private class TransformingCollector(
        private val collector: DataFlowCollector,
        private val resource: FontResource,
    ): DataFlowCollector {
        override suspend fun emit(value: Any?) {
            // Each snapshot becomes this key's resolved value, so collectors never see the raw
            // stored form.
            val shellText = (value as PrefsSnapshot).read(resource.key)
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
