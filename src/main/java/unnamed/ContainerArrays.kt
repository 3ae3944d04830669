package unnamed

/** Array sizing and search for the sorted-key containers (IntSparseArray). */
object ContainerArrays {
    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any?>(0)

    // Rounds a wanted int-array length up so that the array's bytes fill a power of two (less 12 for the header).
    fun idealIntArraySize(need: Int): Int {
        val bytes = need * 4
        for (i in 4 until 32) {
            if (bytes <= (1 shl i) - 12) return ((1 shl i) - 12) / 4
        }
        return need
    }

    // The index of value among the first size sorted keys, or the bitwise inverse of where it would go.
    fun binarySearch(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
