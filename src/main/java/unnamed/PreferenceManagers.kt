@file:JvmName("PreferenceManagers")

package unnamed

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The settings model the screens read: whether the app-details page shows its debug row (nothing in the built
// code turns it on).
class PreferenceManager {
    val visibilityFlow: StateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        val INSTANCE = PreferenceManager()
    }
}

@Composable
fun preferenceManager(): PreferenceManager = PreferenceManager.INSTANCE
