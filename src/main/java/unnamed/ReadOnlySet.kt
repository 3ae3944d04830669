/*
 * Exposes the keys of an ObjectMapBase as a read-only Set, answering size, emptiness and
 * membership through the map itself. Iteration walks the control words, each a Long packing eight
 * one-byte slot states, and yields keys[group * 8 + slot] for each byte whose high bit is clear.
 */
package unnamed

/**
 * Множество только для чтения поверх [source].
 * Операции изменения не поддерживаются.
 */
public class ReadOnlySet(private val source: ObjectMapBase) : Set<Any?> {

    override val size: Int
        get() = source.size

    override operator fun contains(element: Any?): Boolean = source.hasKey(element)
    override fun containsAll(elements: Collection<Any?>): Boolean {
        if (elements.isEmpty()) return true

        elements.forEach { if (!source.hasKey(it)) return false }
        return true
    }

    override fun isEmpty(): Boolean = source.isEmpty()

    override operator fun iterator(): Iterator<Any?> = iterator {
        val k =
                source.keys
        val c =
                source.control
        val size =
                c.size - 2
        if (size < 0) return@iterator
        var index: Int = 0
        while (true) {
            var eightIterations: Long = c[index]
            // Группа из 8 слотов содержит хотя бы один занятый слот
            if ((eightIterations.inv() shl 7 and eightIterations and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // jCount is 8 for each group before the last one scanned and 7 when index equals
                // size. For example, with c.size 3, group 0 reads slots 0 to 7 and group 1 reads
                // slots 8 to 14.
                val jCount =
                        8 - ((index - size).inv() ushr 31)
                for (jIndex in 0 until jCount) {
                    if ((eightIterations and 0xffL) < 128L) {
                        yield(k[(index shl 3) + jIndex])
                    }
                    eightIterations = eightIterations shr 8
                }
                if (jCount != 8) break
            }
            if (index == size) break
            index++
        }
    }
}
