/*
 * Single-method callback that receives an Int index when it changes.
 */
package unnamed

fun interface IndexListener {
    fun onIndexChanged(index: Int)
}
