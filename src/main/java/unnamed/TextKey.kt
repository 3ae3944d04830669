/*
 * Immutable key of a text, a stamp and a size, compared and hashed by all three fields so
 * instances can serve as map or cache keys.
 */
package unnamed

/**
 * Value holder of a text together with a stamp and a size.
 */
class TextKey(val text: String, val stamp: Long, val size: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextKey) return false

        if (this.text != other.text) return false
        if (this.stamp != other.stamp) return false
        if (this.size != other.size) return false

        return true
    }

    /**
     * Combines the same three fields as equals, in the same order, so keys that are equal hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + stamp.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + text + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + stamp + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + size + ")"
    }
}
