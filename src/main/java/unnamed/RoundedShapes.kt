package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's RoundedCornerShape(Dp) for Java callers (its Kotlin form takes the Dp value class, a name Java cannot call). */
object RoundedShapes {
    @JvmStatic
    fun ofSize(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
