/*
 * Builds a Play services BeginSignInRequest from a Credential Manager GetCredentialRequest,
 * copying the immediate-availability preference only on new enough Play services and always
 * disabling auto-select.
 */
package unnamed

import android.content.Context
import androidx.credentials.GetCredentialRequest
import com.google.android.gms.auth.api.identity.BeginSignInRequest

internal abstract class SignInRequestFactory {
    companion object {
        fun buildSignInRequest(request: GetCredentialRequest, context: Context): BeginSignInRequest {
            val builder = BeginSignInRequest.Builder()
            val gmsVersion = context.getGmsVersionCode()
            // the options are walked, but none of them is applied to the builder
            for (option in request.credentialOptions) {
            }
            // Set only when the installed version code is strictly above this threshold; otherwise
            // the builder's default is kept.
            if (gmsVersion > 241217000L) {
                builder.setPreferImmediatelyAvailableCredentials(request.preferImmediatelyAvailableCredentials)
            }
            return builder
                .setAutoSelectEnabled(false)
                .build()
        }

        private fun Context.getGmsVersionCode(): Long {
            val pm = this.packageManager
            // getPackageInfo throws NameNotFoundException if the package is absent, and that
            // propagates out of buildSignInRequest.
            val info = pm.getPackageInfo("com.google.android.gms", 0)
            val gmsVersion = info.versionCode.toLong()
            return gmsVersion
        }
    }
}
