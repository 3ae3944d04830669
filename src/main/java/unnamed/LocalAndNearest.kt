/*
 * Gson-mapped pair of local and nearest precipitation values with value equality over both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LocalAndNearest(
    @field:SerializedName("local") private var policy: LocalPrecipitation,
    @field:SerializedName("nearest") private var nearest: NearestPrecipitation
) {
    override fun toString(): String {
        // Two decoded labels, each followed by one field, then a closing parenthesis.
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + policy + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + nearest + ")"
    }

    /**
     * Combines the same two fields compared in equals, using multiplier 31.
     */
    override fun hashCode(): Int {
        return (policy.hashCode() * 31) + nearest.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocalAndNearest) {
            return false
        }
        val dirPolicy = (other as LocalAndNearest)
        if (policy != dirPolicy.policy) {
            return false
        }
        return if (nearest == dirPolicy.nearest) true else false
    }
}
