package unnamed

import android.content.Context
import android.content.Intent

/** An app loader that can also take an icon another app's picker returned (AppPickerKt's menu). */
abstract class ShortcutAppLoader(context: Context, packageName: String) : AppLoader(context, packageName) {
    /** The entry of the picked icon resource, or null when this loader does not hold it. */
    abstract fun findShortcutItem(resource: Intent.ShortcutIconResource): AppItem?
}
