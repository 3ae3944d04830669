package unnamed

/**
 * Credential exception of the encoding error type.
 */
class CredentialEncodingException : ChannelConfig("androidx.credentials.TYPE_ENCODING_ERROR") {
    companion object
}
