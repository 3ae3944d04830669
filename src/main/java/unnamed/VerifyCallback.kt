package unnamed

/** What the host of VerifyFragment hears: the default-launcher answer, or an error. */
interface VerifyCallback {
    fun onResult(allowed: Boolean, exitIfInteractive: Boolean)

    fun onException(message: String?)
}
