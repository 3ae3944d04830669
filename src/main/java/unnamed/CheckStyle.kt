package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// How a colour cell marks its selection: Default draws a white check mark over the cell.
enum class CheckStyle(val tint: Color) {
    Default(Color.White),
}

@Composable
fun Checkbox(checked: Boolean, style: CheckStyle) {
    if (checked) {
        Icon(Icons.Rounded.Check, contentDescription = null, tint = style.tint)
    }
}
