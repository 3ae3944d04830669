package unnamed

import androidx.credentials.exceptions.domerrors.DomError

/**
 * Credential exception of the encoding error type.
 */
class CredentialEncodingException : DomError("androidx.credentials.TYPE_ENCODING_ERROR") {
    companion object
}
