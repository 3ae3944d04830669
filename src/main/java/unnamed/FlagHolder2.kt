package unnamed

/** Something that holds bit flags (FlagSet's supertype; the name FlagHolder is FlagHolder.kt's file class). */
interface FlagHolder2

/** The flag bits an Int holds: the Int itself. */
fun Int.toBits(): Int = this
