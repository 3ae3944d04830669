/*
 * Holds a navigation destination body that reads two string arguments from the back-stack entry
 * and shows HelpDetailScreen with them.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposableSingletons {
    /**
     * Both the arguments bundle and each key lookup are force-unwrapped, so a missing bundle or
     * key throws NullPointerException.
     */
    val lambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val firstArgument: String = backStackEntry.arguments!!.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))!!
        HelpDetailScreen(firstArgument, backStackEntry.arguments!!.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))!!)
    }
}
