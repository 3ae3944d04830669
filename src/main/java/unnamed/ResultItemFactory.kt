package unnamed

import android.app.search.SearchTarget
import android.content.pm.ShortcutInfo
import android.os.Bundle

/** Makes the search results of AppSearchProvider. */
object ResultItemFactory {
    /** The result type of an action: an intent to start (none of the platform's app, shortcut, slice or widget types). */
    const val RESULT_TYPE_ACTION = 1 shl 4

    /** The result of an app: an icon, or a row when it is the only match ([asRow]). */
    fun createAppItem(app: AppEntry, asRow: Boolean = false): SearchResult {
        val component = app.componentName
        val id = component?.flattenToString() + "#" + app.user.hashCode()
        return SearchResult.Builder(
            SearchTarget.RESULT_TYPE_APPLICATION,
            if (asRow) LayoutRegistry.APP_ROW else LayoutRegistry.APP_ICON,
            id
        ).setPackageName(component?.packageName.orEmpty()).setUserHandle(app.user).build()
    }

    /** The row of one of an app's shortcuts. */
    fun createShortcutItem(shortcut: ShortcutInfo): SearchResult =
        SearchResult.Builder(SearchTarget.RESULT_TYPE_SHORTCUT, LayoutRegistry.SHORTCUT_ROW, shortcut.id)
            .setShortcutInfo(shortcut).setUserHandle(shortcut.userHandle).build()

    /** The row of an action (an intent to start) with its extras. */
    fun createActionItem(id: String, action: SearchActionData, extras: Bundle): SearchResult =
        SearchResult.Builder(RESULT_TYPE_ACTION, LayoutRegistry.ACTION_ROW, id)
            .setSearchAction(action).setExtras(extras).build()
}
