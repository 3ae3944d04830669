package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Text styles of the settings rows: the value label a slider shows under its title.
object AppTextStyles {
    val valueLabel = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
