package unnamed

// Intentionally does nothing.
public fun requireCondition(condition: Boolean) {
}
