package unnamed

object RadioButtonDefaults {

    @Composable
    fun colors(
        checkedColor: Color = MaterialThemeAccess.colors.accent,
        unselectedColor: Color = MaterialThemeAccess.colors.content.copy(0.6f),
        disabledColor: Color = MaterialThemeAccess.colors.content.copy(AlphaLevels.disabled),
    ): RadioButtonColors = remember(checkedColor, unselectedColor, disabledColor) {
        RadioButtonColorsImpl(
            checkedColor,
            unselectedColor,
            disabledColor
        )
    }
}
