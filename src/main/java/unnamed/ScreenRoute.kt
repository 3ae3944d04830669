package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

// A settings page's route, and (LocalScreenRoute) the route of the page being composed.
class ScreenRoute(val route: String)

val LocalScreenRoute = staticCompositionLocalOf { "" }
