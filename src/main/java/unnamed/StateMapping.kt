package unnamed

import androidx.compose.runtime.MutableState

// A state seen through a conversion: reads convert the value, writes convert back and go to the source state.
fun <T, R> MutableState<T>.map(to: (T) -> R, from: (R) -> T): MutableState<R> {
    val source = this
    return object : MutableState<R> {
        override var value: R
            get() = to(source.value)
            set(value) {
                source.value = from(value)
            }

        override fun component1(): R = value

        override fun component2(): (R) -> Unit = { value = it }
    }
}
