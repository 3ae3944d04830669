/*
 * Wraps a DomError in a CreatePublicKeyCredentialException whose type is the DOM-exception
 * credential type followed by the error's type, and keeps the DomError in g0.
 */
package unnamed

import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialException

class gy1(
    val g0: DomError,
    errorMessage: CharSequence?
) :
    CreatePublicKeyCredentialException(
        "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/${g0.type}",
        errorMessage
    ) {
    companion object
}
