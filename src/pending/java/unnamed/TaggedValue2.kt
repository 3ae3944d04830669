package unnamed

open class TaggedValue2(key: Int, value: Any?) {
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val key: Int = key

    val value: Any? = value

    companion object
}
