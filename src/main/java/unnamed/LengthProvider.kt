/*
 * Contract for any type that reports a length as a Long through getLength.
 */
package unnamed

interface LengthProvider {

    fun getLength(): Long

}
