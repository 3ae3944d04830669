package unnamed

/** Hidden string constants shared by the ads helpers. */
object StringConstants {
    @JvmField
    val constantString225: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
}
