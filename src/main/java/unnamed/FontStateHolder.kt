/*
 * Holds a mutex and a Compose state that starts as null; reading resource passes the state's value
 * to ValueChecks.check, then always returns null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex

class FontStateHolder(
) {
    private val mutex: Mutex = Mutex()
    private val field: MutableState<HostMessage?> = mutableStateOf(null)
    val resource: HostMessage?
        get() {
            ValueChecks.check(this.field.value)
            return null
        }

}
