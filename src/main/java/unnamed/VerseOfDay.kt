/*
 * Gson model of a dated verse entry, in which each SerializedName maps a JSON key to a constructor
 * property. Only year, reference, verse and prayer are readable from outside, and realDate is the
 * only nullable field. As a data class it still uses every property, private ones included, in
 * equals, hashCode and copy. The companion decodes two strings once, and toString is written by
 * hand.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a dated verse entry.
 */
data class VerseOfDay(
    @SerializedName("id")        private val id: String,
    @SerializedName("date")      private val date: String,
    @SerializedName("realDate")  private val realDate: String?,
    @SerializedName("year")      val year: Int,
    @SerializedName("image")     private val image: String,
    @SerializedName("reference") val reference: String,
    @SerializedName("ari")       private val ari: String,
    @SerializedName("verse")     val verse: String,
    @SerializedName("inspiration") private val inspiration: String,
    @SerializedName("prayer")    val prayer: String,
) {
    /**
     * PREFIX and SUFFIX are decoded once, when the companion is initialized, and exposed as static
     * fields through JvmField.
     */
    companion object {
        @JvmField
        val PREFIX: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        @JvmField
        val SUFFIX: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Replaces the data class's generated toString by joining fixed labels with every field,
     * private ones included. A null realDate is printed as the text null.
     */
    override fun toString(): String =
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + id +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + date +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + realDate +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + year +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + image +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + reference +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ari +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + verse +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + inspiration +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + prayer +
                ")"
}
