package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A web search provider the launcher's search can use: its id, name, icon and tinted icon, its category, the app
 * that serves it, that app's search action, whether it takes voice searches, and its website.
 */
open class SearchProvider(
    val id: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val themedIcon: Int,
    val category: SearchCategories,
    val packageName: String,
    val action: String,
    val supportVoiceIntent: Boolean = false,
    val website: String,
)

/** The kinds of search provider. */
enum class SearchCategories { GENERAL }
