package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.android.launcher3.util.c

// The launcher's second set of settings (one per app, in the launcher's preferences file): the debug page lists its entry.
class SettingsSource private constructor(context: Context) {
    val entry = SettingsEntry(SettingsEntry.Key("entry"), Handlers.getPreferences(context))

    companion object {
        @JvmField
        val INSTANCE = c(::SettingsSource)
    }
}

// A stored on/off setting, named by its key's label.
class SettingsEntry(val key: Key, private val prefs: SharedPreferences) {
    class Key(val label: String)

    fun get(): Boolean = prefs.getBoolean(key.label, false)

    fun set(value: Boolean) = prefs.edit().putBoolean(key.label, value).apply()
}

object SettingsSources {
    @JvmStatic
    @Composable
    fun current(): SettingsSource = SettingsSource.INSTANCE.c(LocalContext.current)
}
