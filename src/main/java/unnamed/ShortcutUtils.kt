package unnamed

import android.content.pm.ShortcutInfo

/** Orders an app's shortcuts as its popup shows them. */
object ShortcutUtils {
    /** The shortcuts by rank, manifest shortcuts before dynamic ones, without the one of [removeId]. */
    fun toShortcutInfoList(shortcuts: List<ShortcutInfo>, removeId: String?): List<ShortcutInfo> =
        shortcuts.filter { it.id != removeId }
            .sortedWith(compareBy<ShortcutInfo>({ !it.isDeclaredInManifest }, { it.rank }))
}
