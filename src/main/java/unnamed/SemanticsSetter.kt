/*
 * Configures a navigation argument as a string type, usable wherever a NavArgumentBuilder lambda
 * is expected.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SemanticsSetter : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
