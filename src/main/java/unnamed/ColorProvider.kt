package unnamed

import androidx.compose.runtime.Composable

// What a ColorValue shows in the settings: its label and the ARGB colour it stands for in the light and dark
// themes; a value that gives one colour uses it for both.
class ColorProvider(
    val value: ColorValue,
    val label: @Composable () -> String,
    private val lightColor: (@Composable () -> Int)? = null,
    private val darkColor: (@Composable () -> Int)? = null,
) {
    @Composable
    fun color(dark: Boolean): Int = (if (dark) darkColor ?: lightColor else lightColor ?: darkColor)!!.invoke()
}
