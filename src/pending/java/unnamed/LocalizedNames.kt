package unnamed

import com.google.gson.annotations.SerializedName

data class LocalizedNames(
    @SerializedName("chn") val chineseName: String,
    @SerializedName("usa") val usaName: String,
) {

    override fun toString() = StringBuilder().apply {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(chineseName)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(usaName)
        append(")")
    }.toString()

}
