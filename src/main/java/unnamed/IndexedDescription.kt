/*
 * Gson fills this pair from the desc and index keys; toString joins decoded text, the description,
 * the index and a closing parenthesis.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IndexedDescription(
    @SerializedName("desc") private val description: String,
    @SerializedName("index") private val index: Int
) {
    override fun toString(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + description +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + index + ")"
    }
}
