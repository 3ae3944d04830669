/*
 * Holds one timestamped reading that Gson maps from the JSON keys datetime and value; toString
 * joins two decoded strings with both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DatedValue(
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("value")
    val value: Double,
) {
    override fun toString(): String =
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + datetime +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + value + ")"
}
