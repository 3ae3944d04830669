/*
 * Pairs a read-only integer key with a read-only nullable value.
 */
package unnamed

open class TaggedValue2(key: Int, value: Any?) {
    init {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    val key: Int = key

    val value: Any? = value

    companion object
}
