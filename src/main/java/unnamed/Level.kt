/*
 * Enum of DP, SP and PX, each holding a string value that the companion converts in both
 * directions.
 */
package unnamed

internal enum class Level(private val value: String) {
    DP(""),
    SP(""),
    PX("");

    internal companion object {
        @JvmField
        @PublishedApi
        internal val TO_VALUE: Level.() -> String = { toValue(this) }
        /**
         * Does a linear search over the entries and returns null when none matches.
         */
        @PublishedApi
        internal fun fromValue(value: String): Level? =
            entries.find { it.value == value }
        @PublishedApi
        internal fun toValue(level: Level): String = level.value
        @JvmField
        @PublishedApi
        internal val FROM_STRING: String.() -> Level? = { fromValue(this) }
    }
}
