/*
 * Holds twelve configuration fields in an immutable data class whose toString joins decoded
 * separator strings with each field value in declaration order. Equality, hashing and copy come
 * from all twelve constructor properties.
 */
package unnamed

data class ConfigRecord(
    val name: String,
    val label: String,
    val version: Int,
    val source: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val category: String,
    val tag: String,
    val group: String,
    val detail: String,
    val note: String
) {
    companion object {
        /**
         * Decoded once when the companion initializes, not on each use.
         */
        @JvmField
        val labelPrefix: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val labelSuffix: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Decodes every separator again on each call; version is appended as its Int text, and the
     * closing parenthesis is a plain literal.
     */
    override fun toString(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + name +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + label +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + version +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + source +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + title +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + subtitle +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + description +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + category +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + tag +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + group +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + detail +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + note + ")"
    }
}
