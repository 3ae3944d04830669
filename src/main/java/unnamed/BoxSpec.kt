/*
 * Declares a sized element whose count can be refreshed.
 */
package unnamed

interface BoxSpec {

    val width: Int
    val height: Int

    fun getCount(): Int
    fun refresh()

    companion object
}
