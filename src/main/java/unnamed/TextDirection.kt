/*
 * Defines text direction as an inline Int wrapper with five named directions plus Unspecified.
 */
package unnamed

/**
 * Text direction, ltr or rtl
 */
@JvmInline
value class TextDirection internal constructor(private val value: Int) {

    /**
     * Matches against the named constants; any other wrapped value, such as 0, prints Invalid.
     */
    override fun toString(): String {
        return when (this) {
            Ltr ->
                ""
            Rtl ->
                "Rtl"
            Content ->
                "Content"
            ContentOrLtr ->
                ""
            ContentOrRtl ->
                "ContentOrRtl"
            Unspecified ->
                "Unspecified"
            else ->
                "Invalid"
        }
    }

    companion object {

        val Ltr: TextDirection = TextDirection(1) // 0b001

        val Rtl: TextDirection = TextDirection(2) // 0b010

        val Content: TextDirection = TextDirection(3) // 0b011

        val ContentOrLtr: TextDirection = TextDirection(4) // 0b100

        val ContentOrRtl: TextDirection = TextDirection(5) // 0b101

        /**
         * Int.MIN_VALUE lies outside the small positive codes used by the other constants, so it
         * never equals one of them.
         */
        val Unspecified: TextDirection = TextDirection(Int.MIN_VALUE)
    }
}
