/*
 * Keeps bit flags in an atomic counter; addFlags retries compare-and-set until it wins, returning
 * early when any requested bit is already set.
 */
package unnamed

abstract class FlagSet : FlagHolder2 {
    private val flags = AtomicIntCounter(0)

    fun hasFlags(bits: Int) = bits and flags.get().toBits() != 0

    fun addFlags(bits: Int) {
        while (true) {
            val old = flags.get().toBits()

            if (old and bits != 0) return

            val new = (old or bits).toBits()

            if (flags.compareAndSet(old, new)) return
        }
    }
}
