/*
 * Exposes one read-only flag that reports an enabled state.
 */
package unnamed

interface Enabled {
    val isEnabled: Boolean
}
