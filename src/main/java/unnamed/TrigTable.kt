package unnamed

/**
 * Shared zero-initialized table of 91 float values.
 */
object TrigTable {
    private val table: FloatArray = FloatArray(91)

    @JvmStatic
    fun getTable(): FloatArray {
        return table
    }
}
