/*
 * Defines a DomError subclass whose constructor always passes the fixed androidx data-error type
 * string.
 */
package unnamed

import androidx.credentials.exceptions.domerrors.DomError

/**
 * Exception of the type `androidx.credentials.TYPE_DATA_ERROR`.
 */
class CredentialDataException : DomError {

    constructor() : super("androidx.credentials.TYPE_DATA_ERROR")

    companion object
}
