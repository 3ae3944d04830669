/*
 * A serializable record of two ids, flags, a mode, a replaceable BookItem payload and an optional
 * label. Equality and hashing cover all six values, so two records with matching fields compare
 * equal even when they are separate instances. payload and label are mutable, so the hash follows
 * their current values. toString joins each field with separators decoded through XorCipher.
 */
package unnamed

import java.io.Serializable

class RecordPayload(
    val primaryId: Long,
    val secondaryId: Long,
    val flags: Int,
    val mode: Int,
    payload: BookItem,
    var label: String? = null
) : Serializable {

    /**
     * The constructor parameter is copied into a var property so the payload can be swapped after
     * construction; the ids, flags and mode stay fixed.
     */
    var payload: BookItem = payload

    companion object {
        /**
         * Zero ids, flags and mode, BookItem.empty() as payload and a null label.
         */
        val empty = RecordPayload(0, 0, 0, 0, BookItem.empty())
        val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; the label
     * check treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordPayload) return false

        if (this.primaryId != other.primaryId) return false
        if (this.secondaryId != other.secondaryId) return false
        if (this.flags != other.flags) return false
        if (this.mode != other.mode) return false
        if (this.payload != other.payload) return false
        if (this.label != other.label) return false

        return true
    }

    /**
     * Folds the six hashes with multiplier 31, and a null label adds 0. For example, with all
     * values hashing to 0 except a label hash of 5, the result is 5.
     */
    override fun hashCode(): Int {
        return (((((((primaryId.hashCode() * 31) + secondaryId.hashCode()) * 31) +
                flags.hashCode()) * 31) + mode.hashCode()) * 31 + payload.hashCode()) * 31 +
                (label?.hashCode() ?: 0)
    }

    /**
     * A null label appears as the text null, and the result always ends with a closing
     * parenthesis.
     */
    override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
            primaryId + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
            secondaryId + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + flags + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
            mode + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + payload + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + label + ')'
}
