package unnamed

/** The layouts of the search result rows, by the layout type a result names (ResultItemFactory's types). */
object LayoutRegistry {
    const val APP_ICON = "app_icon"
    const val APP_ROW = "app_row"
    const val SHORTCUT_ROW = "shortcut_row"
    const val ACTION_ROW = "action_row"

    // the result views are not in the tree: each row is shown as a plain line of text
    private val layouts = mapOf(
        APP_ICON to android.R.layout.simple_list_item_1,
        APP_ROW to android.R.layout.simple_list_item_1,
        SHORTCUT_ROW to android.R.layout.simple_list_item_1,
        ACTION_ROW to android.R.layout.simple_list_item_1,
    )

    fun layouts(): Map<String, Int> = layouts
}
