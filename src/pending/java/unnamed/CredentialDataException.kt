package unnamed

/**
 * Exception of the type `androidx.credentials.TYPE_DATA_ERROR`.
 */
class CredentialDataException : ChannelConfig {

    constructor() : super("androidx.credentials.TYPE_DATA_ERROR")

    companion object
}
