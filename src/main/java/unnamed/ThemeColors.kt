/*
 * Each constant fixes a stored value (0, 1 or 2), two background resources, three swatch resources
 * and five ARGB colours, and in each one only the swatch for its own theme uses the _selected
 * resource. The accessors at the end expose fields under other names, so several names share one
 * value.
 */
package unnamed

/**
 * The Bible reader's themes (light, eye care, night): the value kept in preferences, the background
 * resources and the text, track and accent colours of the reader and its panels.
 */
enum class ThemeColors(
    val storedValue: Int,
    val background: Int,
    val fontSizeBackground: Int,
    val lightBackground: Int,
    val eyeCareBackground: Int,
    val nightBackground: Int,
    val titleTextColor: Int,
    val textColor: Int,
    val trackColor: Int,
    val accentColor: Int,
    private val pageColor: Int,
) {
    /**
     * The 0xFF… literals are Long because they exceed Int.MAX_VALUE; toInt keeps the same 32 ARGB
     * bits, so 0xFFFFFFFF becomes -1.
     */
    Light(
        0, R.color.bible_theme_light_bg, R.color.bible_theme_light_box,
        R.color.bible_swatch_light_selected, R.color.bible_swatch_eyecare, R.color.bible_swatch_night,
        0xFF111111.toInt(), 0xFF333333.toInt(), 0xFFDDDDDD.toInt(), 0xFFC8A063.toInt(), 0xFFFFFFFF.toInt(),
    ),
    EyeCare(
        1, R.color.bible_theme_eyecare_bg, R.color.bible_theme_eyecare_box,
        R.color.bible_swatch_light, R.color.bible_swatch_eyecare_selected, R.color.bible_swatch_night,
        0xFF3A2F1A.toInt(), 0xFF4A3F2A.toInt(), 0xFFD8CDB0.toInt(), 0xFFB08850.toInt(), 0xFFF4ECD8.toInt(),
    ),
    Night(
        2, R.color.bible_theme_night_bg, R.color.bible_theme_night_box,
        R.color.bible_swatch_light, R.color.bible_swatch_eyecare, R.color.bible_swatch_night_selected,
        0xFFE0E0E0.toInt(), 0xFFB8B8B8.toInt(), 0xFF444444.toInt(), 0xFF8C7A5A.toInt(), 0xFF1E1E1E.toInt(),
    );

    val panelBackground: Int get() = background
    val closeTextColor: Int get() = textColor

    /**
     * headerColor and backgroundColor both return pageColor, and iconColor and closeTextColor both
     * return textColor, so changing one field changes every name that reads it.
     */
    fun headerColor(): Int = pageColor
    fun backgroundColor(): Int = pageColor
    fun titleBackgroundRes(): Int = fontSizeBackground
    fun titleTextColor(): Int = titleTextColor
    fun iconColor(): Int = textColor
}
