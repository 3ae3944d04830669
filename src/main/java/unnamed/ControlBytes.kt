package unnamed

/** androidx.collection's ScatterMap control bytes (internal there). */
internal object ControlBytes {
    /** The control bytes of an empty map: a sentinel then empty slots, then a group of sentinels. */
    @JvmField
    val EMPTY_GROUP: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)
}
