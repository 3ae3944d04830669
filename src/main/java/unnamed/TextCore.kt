/*
 * Bridges Java callers to Material3 Text by unpacking primitive arguments: the colour long becomes
 * a Color through its unsigned bits, each text-unit long goes through textUnit, and the overflow
 * int picks a TextOverflow. A null modifier falls back to an empty Modifier and a null style to
 * LocalTextStyle.current before the call.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Material3 Text with its colour and text units as packed longs, as the Java callers pass them. */
object TextCore {
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String, modifier: Modifier? = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L,
        fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: Long = 0L, overflow: Int = 1,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = null,
    ) {
        // The default colour round-trips, since Color.Unspecified's value as a long turned back
        // into a ULong gives Color.Unspecified again. Overflow 2 is Ellipsis, 3 is Visible, and 1
        // or any other value is Clip.
        Text(
            text, modifier ?: Modifier, Color(color.toULong()), textUnit(fontSize), fontStyle, fontWeight, fontFamily,
            textUnit(letterSpacing), textDecoration, textAlign, textUnit(lineHeight),
            when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap, maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current,
        )
    }

    // A packed TextUnit: the unit type in bits 32..39 (1 sp, 2 em), the value's float bits below.
    private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        // Example: 0x141800000 masks to 0x100000000, and its low 32 bits 0x41800000 are the float
        // 16.0, giving 16.sp; the default 0L matches neither branch and gives Unspecified.
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
