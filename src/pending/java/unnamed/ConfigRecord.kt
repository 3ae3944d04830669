package unnamed

data class ConfigRecord(
    val name: String,
    val label: String,
    val version: Int,
    val source: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val category: String,
    val tag: String,
    val group: String,
    val detail: String,
    val note: String
) {
    companion object {
        @JvmField
        val labelPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val labelSuffix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + subtitle +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + description +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + category +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + group +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detail +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + note + ")"
    }
}
