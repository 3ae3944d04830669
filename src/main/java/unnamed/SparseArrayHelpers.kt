package unnamed

/** The deleted-slot marker, compaction and lookup of IntSparseArray. */
object SparseArrayHelpers {
    private val DELETED = Any()

    fun deleted(): Any = DELETED

    // Drops the slots marked deleted, keeping the remaining keys in order.
    fun gc(array: IntSparseArray) {
        val n = array.size
        var o = 0
        val keys = array.keys
        val values = array.values
        for (i in 0 until n) {
            val value = values[i]
            if (value !== DELETED) {
                if (i != o) {
                    keys[o] = keys[i]
                    values[o] = value
                    values[i] = null
                }
                o++
            }
        }
        array.garbage = false
        array.size = o
    }

    fun lookup(array: IntSparseArray, key: Int): Any? {
        val i = ContainerArrays.binarySearch(array.keys, array.size, key)
        return if (i < 0 || array.values[i] === DELETED) null else array.values[i]
    }
}
