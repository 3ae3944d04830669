/*
 * Singleton function object that marks a navigation argument as a string, with invoke forwarding
 * directly to configure.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ContentSetupLambda : (NavArgumentBuilder) -> Unit {
    fun configure(`this`: NavArgumentBuilder) {
        `this`.type = NavType.StringType
    }

    override fun invoke(resultBuilder: NavArgumentBuilder): Unit {
        return configure(resultBuilder)
    }
}
