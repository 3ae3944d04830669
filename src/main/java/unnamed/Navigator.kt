package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a notice item's page. */
object Navigator {
    /** Hears ServiceLocator3's requests. */
    interface Listener

    @JvmStatic
    fun open(activity: Activity, item: ListItem, source: String) {
        if (item.url.isEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
    }
}
