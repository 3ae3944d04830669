package unnamed

import androidx.compose.runtime.Composable

// The route of a page under `route`: "route/part".
class RouteBuilder(private val route: String) : (String) -> String {
    override fun invoke(part: String): String = "$route/$part"
}

// The route of a page under the page being composed.
@Composable
fun resolveRoute(part: String): String = RouteBuilder(LocalScreenRoute.current)(part)

// The address the help page offers for contact; nothing in the built code sets one.
object SupportInfo {
    var contactEmail: String? = null
}
