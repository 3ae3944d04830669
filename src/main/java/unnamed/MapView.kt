package unnamed

/** androidx.collection's ScatterMap.MapWrapper (internal there): a read-only [Map] over [parent]. */
internal class MapView(private val parent: ObjectMapBase) : Map<Any?, Any?> {
    override val size: Int
        get() = parent.size

    override fun isEmpty(): Boolean = parent.isEmpty()

    override fun containsKey(key: Any?): Boolean = parent.contains(key)

    override fun containsValue(value: Any?): Boolean = parent.hasValue(value)

    override fun get(key: Any?): Any? = parent[key]

    override val keys: Set<Any?>
        get() = ReadOnlySet(parent)

    override val values: Collection<Any?>
        get() = object : AbstractCollection<Any?>() {
            override val size: Int
                get() = parent.size

            override fun iterator(): Iterator<Any?> = slots().map { parent.values[it] }.iterator()
        }

    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = object : AbstractSet<Map.Entry<Any?, Any?>>() {
            override val size: Int
                get() = parent.size

            override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = slots().map {
                java.util.AbstractMap.SimpleImmutableEntry(parent.keys[it], parent.values[it])
            }.iterator()
        }

    /** The indices of the occupied slots (control byte below 0x80), eight per control word. */
    private fun slots(): Sequence<Int> = sequence {
        val metadata = parent.control
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            for (j in 0 until 8) {
                if ((slot and 0xffL) < 128L) {
                    yield((i shl 3) + j)
                }
                slot = slot shr 8
            }
        }
    }
}
