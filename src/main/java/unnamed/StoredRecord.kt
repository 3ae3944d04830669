/*
 * Serializable record of a timestamp, name and code, whose equality, hash and string form use all
 * three fields. The companion holds decoded string constants and parseKind, which sorts a name
 * into a kind code from 0 to 3.
 */
package unnamed

import java.io.Serializable

class StoredRecord(
    var timestamp: Long,
    var name: String,
    var code: Int
) : Serializable {

    companion object {
        @JvmField
        val PREFIX_X: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        @JvmField
        val PREFIX_Y: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        @JvmField
        val PREFIX_Z: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        @JvmField
        val SUFFIX: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())


        // Maps the name to a kind code by the markers it contains.
        fun parseKind(name: String): Int {
            val marker = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            // Branches are tested from the top and the first match wins, so a name that matches
            // both the first and a later marker yields 1, and a name that matches none yields 0.
            return when {
                name.contains(marker) || name.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) -> 1

                name.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) -> 2

                name.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) -> 3

                else -> 0
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoredRecord) return false
        if (timestamp != other.timestamp) return false
        if (name != other.name) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Combines the same three fields as equals, using the multiplier 31. All three are var, so
     * changing one while the record is a hash set element or map key breaks lookups.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "$timestamp" +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "$name" +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "$code" +
            ")"
    }
}
