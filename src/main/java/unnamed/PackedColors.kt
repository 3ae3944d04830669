package unnamed

import androidx.compose.ui.graphics.Color

/** A table value (an ARGB int in an IntWrapper, or a colour converted to one) as Compose's packed colour. */
fun toPackedColor(value: ColorValue2): Long =
    Color((value as? IntWrapper ?: ColorConverter.convertTo(value, IntWrapper::class)!!).value).value.toLong()
