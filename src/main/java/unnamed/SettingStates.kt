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
