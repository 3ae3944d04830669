@file:JvmName("SettingStates")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

// A switch row's state for a stored setting: shows the stored value and writes the new one.
@Composable
fun rememberSwitchState(setting: FontIconSettings.BooleanSetting): FloatStateDelegate<Boolean> = remember(setting) {
    val shown = mutableStateOf(setting.get())
    FloatStateDelegate(shown) { value ->
        setting.set(value)
        shown.value = value
    }
}

// A switch row's state for one of the second settings set's entries.
@Composable
fun rememberEntryState(entry: SettingsEntry): FloatStateDelegate<Boolean> = remember(entry) {
    val shown = mutableStateOf(entry.get())
    FloatStateDelegate(shown) { value ->
        entry.set(value)
        shown.value = value
    }
}

// A switch row's state for one of the launcher's stored flags.
@Composable
fun rememberPreferenceState(preference: PreferenceStore2.BooleanPreference): FloatStateDelegate<Boolean> = remember(preference) {
    val shown = mutableStateOf(preference.get())
    FloatStateDelegate(shown) { value ->
        preference.setValue(value)
        shown.value = value
    }
}
