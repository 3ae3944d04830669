/*
 * Holds two descriptions that Gson maps from the JSON keys comfort and ultraviolet, and gives
 * value equality over both.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ComfortSettings(

    @SerializedName("comfort") private val comfort: IndexedDescription,
    @SerializedName("ultraviolet") private val ultraviolet: IndexedDescription,
) {

    override fun equals(other: Any?): Boolean = when (other) {
        is ComfortSettings -> comfort == other.comfort &&
                ultraviolet == other.ultraviolet

        else -> false
    }

    /**
     * Multiplies the first hash by 31 so that the order of the fields affects the result, and
     * bases it on the same two fields as equals.
     */
    override fun hashCode(): Int =
        comfort.hashCode() * 31 + ultraviolet.hashCode()

    override fun toString(): String = XorCipher.decodeToString(byteArrayOf(-43, -60, 92, 88, -84, 47, -106, 62, 74, 105, 8), byteArrayOf(-32, 8, 63, 52)) + comfort + XorCipher.decodeToString(byteArrayOf(51, -68, 62, 63, 78, 72), byteArrayOf(-56, -4)) + ultraviolet + ")"
}
