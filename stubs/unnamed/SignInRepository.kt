// Stand-in for the app's Google sign-in service (account sign-in through Google's sign-in SDK), which is not
// part of this build: it answers signed out. A sign-in attempt fails with the service unavailable; a sign-out
// succeeds and leaves the user signed out. Every change is published to observeSignInEvents().
package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

object SignInRepository {
    private val signedIn = MutableStateFlow(false)

    fun isSignedIn(): Boolean = signedIn.value

    /** The service would register the screen for its sign-in result; without it no result ever comes. */
    fun addListener(activity: ComponentActivity) {
    }

    /** The sign-in state as results: success while signed in, a failure while signed out. */
    fun observeSignInEvents(): Flow<Result<Unit>> = signedIn.map { signed ->
        if (signed) Result.success(Unit) else Result.failure(IllegalStateException("signed out"))
    }

    /** Signs the user out (asked while signed in). */
    fun observeAccountInfo(context: Context): Flow<Result<Unit>> = flow {
        signedIn.value = false
        emit(Result.success(Unit))
    }

    /** Signs the user in (asked while signed out): the sign-in service is not available here. */
    fun observeAccountErrors(context: Context): Flow<Result<Unit>> = flow {
        emit(Result.failure(UnsupportedOperationException("Google sign-in is not available")))
    }
}
