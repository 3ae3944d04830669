package unnamed

/** Hidden string constants shared by the ads helpers. */
object StringConstants {
    @JvmField
    val constantString225: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString6: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString16: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString17: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString71: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString173: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString208: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString217: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantString221: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /** ConfigSync's key for the report SDK's data in the merged config map. */
    const val reportDataKey: String = "report_data"

    /** The remote value naming the events DiagnosticsReporter holds back. */
    const val EXCLUDED_EVENTS_KEY: String = "excluded_events"
}
