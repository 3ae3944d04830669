package unnamed

import androidx.compose.ui.graphics.Color

/** A table value (an ARGB int in an IntWrapper) as Compose's packed colour. */
fun toPackedColor(value: ColorValue2): Long = Color((value as IntWrapper).value).value.toLong()
