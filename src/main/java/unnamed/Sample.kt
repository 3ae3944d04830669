/*
 * A serializable record of a name, a timestamp, an enabled flag and a string value, compared field
 * by field. equals and hashCode use all four fields in the same order, so equal samples hash
 * alike. EMPTY holds blank text, a zero time and false.
 */
package unnamed

import android.annotation.SuppressLint

import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
class Sample(val name: String, val timestamp: Long, val enabled: Boolean, val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sample) return false

        if (name != other.name) return false
        if (timestamp != other.timestamp) return false
        if (enabled != other.enabled) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result plus its hash, the same fields that equals
        // compares.
        var result = name.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins the fields with pieces decoded by XorCipher, and a closing parenthesis follows the
        // value.
        return "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$name${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$timestamp${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$enabled${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$value)"
    }

    companion object {
        val EMPTY = Sample("", 0L, false, "")
    }
}
