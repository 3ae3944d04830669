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
) {
    // The device's search app (Google's), searched through the platform's global-search action; its bar widget may be hosted.
    object AppSearchProvider : SearchProvider(
        "app_search", StringResources.search_provider_app_search, android.R.drawable.ic_menu_search,
        android.R.drawable.ic_menu_search, SearchCategories.GENERAL, "com.google.android.googlequicksearchbox",
        android.app.SearchManager.INTENT_ACTION_GLOBAL_SEARCH, true, "",
    )

    companion object {
        // The providers the settings offer.
        val providers: List<SearchProvider> get() = listOf(AppSearchProvider, DuckDuckGoSearchProvider.INSTANCE)
    }
}

/** The kinds of search provider. */
enum class SearchCategories { GENERAL }
