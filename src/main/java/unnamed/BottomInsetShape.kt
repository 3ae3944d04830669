/*
 * Gives a clip outline that keeps the content's left and right edges but reaches
 * MaxSupportedElevation past the top and bottom.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// foundation's internal MaxSupportedElevation: how far the clip reaches past the content for shadows
private val MaxSupportedElevation = 30.dp

private object BottomInsetShape : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // For example, at density 2, 30.dp is 60px, so a 100×50 size gives Rect(0, -60, 100, 110).
        val overSize = with(density) { MaxSupportedElevation.toPx() }
        return Outline.Rectangle(Rect(0f, -overSize, size.width, size.height + overSize))
    }

}
