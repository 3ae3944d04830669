package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose's padding(Dp), size(Dp) and PaddingValues by dp for the decompiled Java callers (their JVM names are mangled for Dp). */
object DpModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** Foundation's clickable with its defaults (clickable-XHw0xAI in Java: Role mangles it). */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** PaddingValues(start, top, end, bottom) by dp. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** A padding's top side in dp. */
    @JvmStatic
    fun top(padding: PaddingValues): Float = padding.calculateTopPadding().value

    /** A padding's bottom side in dp. */
    @JvmStatic
    fun bottom(padding: PaddingValues): Float = padding.calculateBottomPadding().value
}
