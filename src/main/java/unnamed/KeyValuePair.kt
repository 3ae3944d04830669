/*
 * Pairs a component key with an app item, giving value equality over both fields.
 */
package unnamed

class KeyValuePair(
    val key: ComponentKey,
    val value: AppItem
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValuePair) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combination of both field hashes, so equal pairs hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$key${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$value${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}"
    }
}
