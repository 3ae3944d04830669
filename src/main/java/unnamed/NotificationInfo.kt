package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.UserHandle

// A posted notification as NotificationCache keeps it: its title, the posting app's context, its icon and user.
class NotificationInfo(
    val context: Context,
    val title: CharSequence?,
    val iconHolder: BitmapDrawable,
    val userHandle: UserHandle?,
)
