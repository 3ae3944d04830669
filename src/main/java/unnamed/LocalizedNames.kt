package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Holds two names that Gson reads from the "chn" and "usa" keys. toString puts a decoded separator
 * before each name and ends with ")".
 */
data class LocalizedNames(
    @SerializedName("chn") val chineseName: String,
    @SerializedName("usa") val usaName: String,
) {

    override fun toString() = StringBuilder().apply {
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(chineseName)
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(usaName)
        append(")")
    }.toString()

}
