/*
 * Wraps a string, and equality and hash come from that string alone.
 */
package unnamed

data class OpaqueKey(
    private val key: String
)
