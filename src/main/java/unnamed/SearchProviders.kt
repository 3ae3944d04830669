/*
 * Shows a single-choice group for picking the search provider, bound to the stored preference
 * through its adapter. Each provider appears with its title and can be picked unless it is the
 * app-based one whose widget provider is unavailable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.torritor.qsb.QsbLayout
import unnamed.SearchProvider.AppSearchProvider

@Composable
fun SearchProviders() {
    val adapter = preferenceManager().searchProvider.getAdapter()

    val context = LocalContext.current
    // The list is computed once per composition with no keys, so widget availability is not
    // checked again later.
    val providers = remember {
        SearchProvider.providers.map {
            Option(
                it,
                // the app-based provider can only be picked when its widget is available
                it != AppSearchProvider || QsbLayout.isWidgetProviderAvailable(
                    context,
                    it.packageName
                )
            ) {
                stringResource(id = it.title)
            }
        }
    }
    OptionGroup(
        adapter,
        providers,
        stringResource(id = R.string.search_provider)
    )
}
