package unnamed

import androidx.compose.runtime.State

interface LocationValue : State<Float> {
    
    fun getCurrentValue(): Float
}
