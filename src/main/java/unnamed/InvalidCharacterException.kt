/*
 * A DomError whose error type is fixed to the invalid-character identifier.
 */
package unnamed

import androidx.credentials.exceptions.domerrors.DomError

class InvalidCharacterException : DomError("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") {
    companion object {
    }
}
