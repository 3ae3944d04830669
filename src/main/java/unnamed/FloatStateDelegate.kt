package unnamed

import androidx.compose.runtime.State

// A setting as its row sees it: the value to show (state) and the way to change it (update / select).
class FloatStateDelegate<T>(val state: State<T>, private val onUpdate: (T) -> Unit) {
    fun update(value: T) = onUpdate(value)
}
