package unnamed

interface FlowHolder<T> : ValueHolder<T> {
    val flow: Flow<T>
}
