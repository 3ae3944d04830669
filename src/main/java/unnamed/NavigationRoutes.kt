@file:JvmName("NavigationRoutes")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// A page of a settings NavHost (navigation-compose's `composable` with its defaults, for Java callers); the
// transitions the callers leave out (null) keep the NavHost's own.
@Suppress("UNUSED_PARAMETER")
fun addDestination(
    builder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>?,
    deepLinks: List<NavDeepLink>?,
    enterTransition: Any?,
    exitTransition: Any?,
    popEnterTransition: Any?,
    popExitTransition: Any?,
    sizeTransform: Any?,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    mask: Int,
    marker: Any?,
) {
    builder.composable(
        route,
        arguments ?: emptyList(),
        deepLinks ?: emptyList(),
        content = content,
    )
}
