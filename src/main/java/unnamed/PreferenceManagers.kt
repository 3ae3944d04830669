@file:JvmName("PreferenceManagers")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The settings model the screens read: whether the app-details page shows its debug row (nothing in the built
// code turns it on).
class PreferenceManager {
    val visibilityFlow: StateFlow<Boolean> = MutableStateFlow(false)

    // The web search provider the search bar uses (held while the app runs; DuckDuckGo until another is picked).
    val searchProvider = HeldSetting<SearchProvider>(DuckDuckGoSearchProvider.INSTANCE)

    companion object {
        val INSTANCE = PreferenceManager()
    }
}

// A setting held while the app runs, and the adapter its settings row reads and writes it through.
class HeldSetting<T>(initial: T) {
    private val value = mutableStateOf<Any?>(initial)

    fun getAdapter(): FloatStateDelegate<Any?> = FloatStateDelegate(value) { value.value = it }
}

@Composable
fun preferenceManager(): PreferenceManager = PreferenceManager.INSTANCE
