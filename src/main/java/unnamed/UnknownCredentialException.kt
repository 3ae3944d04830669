/*
 * Represents a DOM error using the credentials library's unknown-error type string.
 */
package unnamed

import androidx.credentials.exceptions.domerrors.DomError

class UnknownCredentialException constructor(): DomError("androidx.credentials.TYPE_UNKNOWN_ERROR") {
    companion object {
    }
}
