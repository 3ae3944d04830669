package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The device maker's own way to rate the app: its store's page for this app, opened by a market: link. */
object VendorReviewLauncher {
    fun launch(activity: Activity): Flow<Result<Boolean>> = flow {
        emit(runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            activity.startActivity(intent)
            true
        })
    }
}
