/*
 * Wraps another preference store, passing reads straight through and freezing each update's
 * transformed result before the delegate receives it.
 */
package unnamed

internal class WrappingDataStore(
    private val delegate: DataCollector<Preferences>
) : DataCollector<Preferences> {

    override val data: FlowCollector<Preferences>
        get() = delegate.data

    override suspend fun collect(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The cast throws ClassCastException if the transform returns preferences that aren't
        // MutablePreferences.
        return delegate.collect { data ->
            val wrappedTransform = transform(data)

            // the transformed preferences are frozen before being handed back
            (wrappedTransform as MutablePreferences).freeze()

            wrappedTransform
        }
    }
}
