// Stands in for the launcher fork's app.torritor.ui.preferences.ComposableSingletons (served by no registry): the
// root settings page's content (rows that open the project's settings pages by their routes in PreferenceActivity),
// its app-bar actions (none) and the app-details page's menu items (none).
package app.torritor.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import unnamed.ContentSection
import unnamed.MenuScope
import unnamed.SectionLayout
import unnamed.StringResources

object ComposableSingletons {
    val actions: @Composable RowScope.() -> Unit = {}

    val toggleContent: @Composable (MenuScope) -> Unit = {}

    val content: @Composable ColumnScope.() -> Unit = {
        val navController = LocalNavController.current
        ContentSection {
            for ((route, title) in PreferenceActivity.pages) {
                SectionLayout(
                    title = { Text(stringResource(title)) },
                    modifier = Modifier.clickable { navController.navigate(route) },
                )
            }
        }
    }
}
