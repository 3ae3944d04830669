package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

// A LiveData's value as Compose state: observed while the composition's lifecycle owner is active.
object LiveDataStates {
    @JvmStatic
    @Composable
    fun observeAsState(liveData: LiveData<Any?>): State<Any?> {
        val owner = LocalLifecycleOwner.current
        val state = remember(liveData) { mutableStateOf(liveData.value) }
        DisposableEffect(liveData, owner) {
            val observer = Observer<Any?> { state.value = it }
            liveData.observe(owner, observer)
            onDispose { liveData.removeObserver(observer) }
        }
        return state
    }
}
