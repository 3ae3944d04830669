package unnamed

/**
 * Reads and writes an IntArray with indices counted from its middle.
 */
object CenteredIntArrays {
    fun wrap(data: IntArray): IntArray = data

    fun getCentered(data: IntArray, index: Int): Int {
        val offset = centerOffset(data)
        return data[index + offset]
    }

    fun setCentered(data: IntArray, index: Int, value: Int) {
        val offset = centerOffset(data)
        data[index + offset] = value
    }

    private fun centerOffset(data: IntArray): Int {
        return data.size / 2
    }
}
