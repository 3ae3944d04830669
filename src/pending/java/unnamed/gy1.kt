package unnamed

class gy1(
    val g0: i44,
    errorMessage: CharSequence?
) :
    hy1(
        "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/${g0.a()}",
        errorMessage
    ) {
    companion object
}
