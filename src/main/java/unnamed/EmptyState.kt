/*
 * Provides one shared StateVariant instance that carries no data of its own.
 */
package unnamed

object EmptyState : StateVariant()
