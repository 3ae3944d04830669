/*
 * Singleton function object that sets a navigation argument builder's type to string, with invoke
 * delegating straight to configure.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DefaultContentSetupLambda : (NavArgumentBuilder) -> Unit {
    fun configure(resultBuilder: NavArgumentBuilder) {
        resultBuilder.type = NavType.StringType
    }

    override fun invoke(resultBuilder: NavArgumentBuilder): Unit {
        return configure(resultBuilder)
    }
}
