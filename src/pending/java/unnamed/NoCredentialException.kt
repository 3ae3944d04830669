/*
 * Credential request failure carrying the no-credential error type string.
 */
package unnamed

class NoCredentialException(msg: CharSequence?) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", msg) {
    companion object
}
