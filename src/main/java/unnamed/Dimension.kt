package unnamed

/**
 * A 1D dimension, with an optional constraint on how it can be measured.
 */
sealed class Dimension {

    /**
     * The dimension must take exactly these many pixels.
     */
    class Fixed(@JvmField val px: Int) : Dimension() {

        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Fixed && px == other.px
        }

        override fun hashCode(): Int = px

        override fun toString(): String = "$px"
    }

    /**
     * The dimension is undefined and does not need to respect any constraints.
     */
    object Undefined : Dimension() {

        override fun toString(): String = "Dimension.Undefined"
    }
}
