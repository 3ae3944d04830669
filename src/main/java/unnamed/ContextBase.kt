/*
 * Turns search results into display rows, and chooses which provider to build. buildItems filters
 * the results, lets ItemGrouping order them, then gives each row one of five preset decoration
 * drawers based on its layout type and its neighbours. The companion picks RecentsProvider or
 * AppSearchProvider.
 */
package unnamed

import android.content.Context
import unnamed.SearchResult as SearchItem

abstract class ContextBase(val context: Context) : SearchSource {

    /**
     * Styles differ only in the last two flags: the second is true when the previous row uses a
     * box, and the third when the next row does.
     */
    private val singleStyle = SearchDecorationDrawer(context, false, true, true)
    private val bothStyle = SearchDecorationDrawer(context, true, true, true)
    private val leadingStyle = SearchDecorationDrawer(context, true, true, false)
    private val plainStyle = SearchDecorationDrawer(context, true, false, false)
    private val trailingStyle = SearchDecorationDrawer(context, true, false, true)

    fun buildItems(packages: List<SearchItem>): List<SearchRow> {
        val filtered = packages
            .filterNot { it.packageName == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) }
            .filter { LayoutRegistry.layouts().get(it.layoutType) != null }

        val groups = ItemGrouping.arrange(filtered)

        return groups.mapIndexedNotNull { index, item ->
            val prevUsesBox = if (index == 0) true else ItemGrouping.usesBox(groups[index - 1])
            val nextUsesBox =
                if (index == groups.lastIndex) true else ItemGrouping.usesBox(groups[index + 1])

            val style = when {
                item.layoutType == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) ||
                    item.layoutType == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> singleStyle
                prevUsesBox && nextUsesBox -> bothStyle
                prevUsesBox -> leadingStyle
                nextUsesBox -> trailingStyle
                else -> plainStyle
            }

            // mapIndexedNotNull drops any row for which SearchRow.create returns null, so index is
            // the position in the grouped list, not in the output.
            SearchRow.create(index, item, style)
        }
    }

    companion object {
        private var initialized = false

        fun create(anchor: Context): ContextBase {
            return if (isEnabled(anchor)) RecentsProvider(anchor)
            else AppSearchProvider(anchor)
        }

        fun isEnabled(anchor: Context): Boolean {
            if (!FeatureFlags.enabled) return false
            if (!RecentsStateGuard.isActive()) return false
            val remote = ServiceLocator.getInstance(anchor)
            // The flag makes prepare run on the first call that passes both gates, and not on
            // later calls.
            if (!initialized) {
                initialized = true
                RecentsProvider.prepare(anchor)
            }
            return remote.recentsEnabled().get()
        }
    }
}
