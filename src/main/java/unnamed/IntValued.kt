/*
 * Contract for types that expose a single integer value.
 */
package unnamed

interface IntValued {
    val value: Int
}
