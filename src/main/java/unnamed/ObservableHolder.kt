/*
 * Holds an observable's current value, its observers and a disposal handle.
 */
package unnamed

private class ObservableHolder<T> {
    var value: Any? = Any()
    val observers: MutableList<ObserverEntry<T>> = mutableListOf()
    var disposable: ObservableHandle? = null
}
