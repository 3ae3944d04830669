package unnamed

import androidx.compose.runtime.Composable

// One colour a colour setting offers (a dynamic colour or a preset): the ColorValue it stores, its label and the
// colour it shows in the light and dark themes.
class ColorOption(val color: ColorValue) {
    val id: ColorValue get() = color

    val label: @Composable () -> String get() = color.provider.label

    @Composable
    fun lightColor(): Int = color.provider.color(false)

    @Composable
    fun darkColor(): Int = color.provider.color(true)
}
