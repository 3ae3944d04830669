package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object ServiceLocators {
    // The launcher's settings of the composition's app.
    @JvmStatic
    @Composable
    fun current(): ServiceLocator = ServiceLocator.get(LocalContext.current)
}
