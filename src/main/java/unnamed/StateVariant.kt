package unnamed

/** Base of the single-instance state values (EmptyState). */
abstract class StateVariant
