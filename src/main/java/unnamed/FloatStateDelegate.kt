package unnamed

import androidx.compose.runtime.State
import kotlin.reflect.KProperty

// A setting as its row sees it: the value to show (state) and the way to change it (update / select); as a
// property delegate it reads the state and writes through update.
class FloatStateDelegate<T>(val state: State<T>, private val onUpdate: (T) -> Unit) {
    fun update(value: T) = onUpdate(value)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = state.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = update(value)
}
