/*
 * Pads a Compose modifier by the safe-drawing insets of only the chosen sides, starting from zero
 * insets and joining in each chosen side.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Pads by the safe-drawing insets on the sides asked for (SlotLayout). */
@Composable
fun Modifier.safeDrawingPadding(left: Boolean, right: Boolean, top: Boolean, bottom: Boolean): Modifier {
    // Starting from zero means a side passed as false adds no padding; with all four false the
    // padding is zero.
    var insets = WindowInsets(0, 0, 0, 0)
    val safe = WindowInsets.safeDrawing
    if (left) insets = insets.union(safe.only(WindowInsetsSides.Left))
    if (right) insets = insets.union(safe.only(WindowInsetsSides.Right))
    if (top) insets = insets.union(safe.only(WindowInsetsSides.Top))
    if (bottom) insets = insets.union(safe.only(WindowInsetsSides.Bottom))
    return windowInsetsPadding(insets)
}
