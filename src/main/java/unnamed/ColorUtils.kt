package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The settings pages' colours.
class ColorUtils {
    object ColorFactory {
        @JvmStatic
        @get:JvmName("getBackground")
        val background: Color = Color(0xFFF5F5F5)

        @Composable
        fun surface(): Color = MaterialTheme.colorScheme.surface

        /** The colour content is drawn in here (DebugRippleTheme's ripple base). */
        @Composable
        fun baseColor(): Color = LocalContentColor.current
    }
}
