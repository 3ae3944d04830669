package unnamed

import com.google.gson.annotations.SerializedName

data class DatedValue(
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("value")
    val value: Double,
) {
    override fun toString(): String =
        EncodedStrings.decode(byteArrayOf(), byteArrayOf()) + datetime +
            EncodedStrings.decode(byteArrayOf(), byteArrayOf()) + value + ")"
}
