package unnamed

import com.google.gson.annotations.SerializedName

data class IndexedDescription(
    @SerializedName("desc") private val description: String,
    @SerializedName("index") private val index: Int
) {
    override fun toString(): String {
        return StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + description +
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + index + ")"
    }
}
