package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents to the device's app store. */
object MarketIntents {
    /** The app store's search for the query. */
    fun searchIntent(context: Context, query: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(query)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
