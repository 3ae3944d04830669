package unnamed

/**
 * Ad filters fed by ConfigManager's per-channel remote config: a placement whose label the config
 * sets to "0" or "false" is blocked while ConfigManager is enabled. ConfigStateFlow gates loads and
 * shows, ConfigEventFlow shows only (ConfigManager registers them so). Each new config is handed
 * to the listener.
 */
open class ConfigFilter(private val source: String) : AdFilter {
    @Volatile
    private var values: Map<String, String> = emptyMap()
    private var listener: SettingsStore? = null

    fun setListener(listener: SettingsStore?) {
        this.listener = listener
    }

    fun updateConfig(config: Map<String, String>?) {
        values = config ?: emptyMap()
        listener?.applyValues(source, values)
    }

    override fun check(label: LabelInfo2): AdFilterResult {
        val value = values[label.getLabel()]
        val off = value == "0" || value.equals("false", ignoreCase = true)
        return AdFilterResult(ConfigManager.isEnabled() && off, label.getLabel())
    }
}

class ConfigStateFlow : ConfigFilter("state")

class ConfigEventFlow : ConfigFilter("event")
