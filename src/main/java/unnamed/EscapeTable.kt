package unnamed

/**
 * kotlinx-serialization's ESCAPE_MARKERS and ESCAPE_STRINGS (internal there), for the chars below 93: a flag per
 * char (0 none, 1 written as its replacement, else the letter written after a backslash) and the replacements.
 */
object EscapeTable {
    private val markers: ByteArray = ByteArray(93).apply {
        for (c in 0..0x1f) {
            this[c] = 1
        }
        this['"'.code] = '"'.code.toByte()
        this['\\'.code] = '\\'.code.toByte()
        this['\t'.code] = 't'.code.toByte()
        this['\b'.code] = 'b'.code.toByte()
        this['\n'.code] = 'n'.code.toByte()
        this['\r'.code] = 'r'.code.toByte()
        this[0x0c] = 'f'.code.toByte()
    }

    private val strings: Array<String?> = arrayOfNulls<String>(93).apply {
        for (c in 0..0x1f) {
            this[c] = "\\u" + c.toString(16).padStart(4, '0')
        }
        this['"'.code] = "\\\""
        this['\\'.code] = "\\\\"
        this['\t'.code] = "\\t"
        this['\b'.code] = "\\b"
        this['\n'.code] = "\\n"
        this['\r'.code] = "\\r"
        this[0x0c] = "\\f"
    }

    @JvmStatic
    fun flags(): ByteArray = markers

    @JvmStatic
    fun replacements(): Array<String?> = strings
}
