/*
 * Set helpers defer to each set's own equals and hashCode and mix hashes as seed * 31 + hash, so
 * seed 2 and hash 5 give 67; putAll appends every source entry into target and returns target.
 */
package unnamed

object SetUtils {
    @JvmStatic
    fun setEquals(a: Set<*>, b: Set<*>) = equalsImpl(a, b)

    @JvmStatic
    fun setHashCode(a: Set<*>, seed: Int) = hashCodeImpl(a, seed)
    fun putAll(target: MultiMap, source: MultiMap): MultiMap {
        for (e in source.entries()) {
            target.appendAll(e.key, e.value)
        }
        return target
    }

    fun equalsImpl(a: Set<*>, b: Set<*>): Boolean = a == b

    fun hashCodeImpl(a: Set<*>, seed: Int): Int = seed * 31 + a.hashCode()
}
