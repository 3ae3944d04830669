package unnamed

// The experimental-features page's two switches: whether the font picker and the icon picker are offered.
// Each is a boolean in the app's PreferenceStore.
class FontIconSettings {
    val fontSetting = BooleanSetting("font_picker_enabled")
    val iconSetting = BooleanSetting("icon_picker_enabled")

    class BooleanSetting(private val key: String) {
        fun get(): Boolean = PreferenceStore.getBoolean(key, false)

        fun set(value: Boolean) = PreferenceStore.putBoolean(key, value)
    }
}
