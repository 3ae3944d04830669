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
    companion object {
        @JvmField
        val PREFIX: String = dhc.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val SUFFIX: String = dhc.a(byteArrayOf(), byteArrayOf())
    }

    override fun toString(): String =
        dhc.a(byteArrayOf(), byteArrayOf()) + id +
                dhc.a(byteArrayOf(), byteArrayOf()) + date +
                dhc.a(byteArrayOf(), byteArrayOf()) + realDate +
                dhc.a(byteArrayOf(), byteArrayOf()) + year +
                dhc.a(byteArrayOf(), byteArrayOf()) + image +
                dhc.a(byteArrayOf(), byteArrayOf()) + reference +
                dhc.a(byteArrayOf(), byteArrayOf()) + ari +
                dhc.a(byteArrayOf(), byteArrayOf()) + verse +
                dhc.a(byteArrayOf(), byteArrayOf()) + inspiration +
                dhc.a(byteArrayOf(), byteArrayOf()) + prayer +
                ")"
}
