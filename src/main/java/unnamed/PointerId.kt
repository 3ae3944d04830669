/*
 * Wraps a Long pointer identifier without boxing on most uses.
 */
package unnamed

@JvmInline
value class PointerId(val value: Long)
