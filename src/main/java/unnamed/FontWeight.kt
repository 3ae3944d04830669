/*
 * Maps four font weights to lowercase string values and back. The companion's converter lambdas
 * only wrap getValue and fromValue, so callers can pass them as plain functions.
 */
package unnamed

public enum class FontWeight(
    public val value: String,
) {
    LIGHT(value = "light"),
    MEDIUM(value = "medium"),
    REGULAR(value = "regular"),
    BOLD(value = "bold"),
    ;

    public companion object {

        @JvmField
        public val toStringConverter: (FontWeight) -> String = { getValue(it) }
        @JvmField
        public val fromStringConverter: (String) -> FontWeight? = { fromValue(it) }

        public fun getValue(weight: FontWeight): String =
            weight.value

        /**
         * Matching is exact and case-sensitive, so "bold" gives BOLD, while "Bold" or any unlisted
         * text gives null.
         */
        public fun fromValue(value: String): FontWeight? {
            return when (value) {
                LIGHT.value -> LIGHT
                MEDIUM.value -> MEDIUM
                REGULAR.value -> REGULAR
                BOLD.value -> BOLD

                else -> null
            }
        }
    }
}
