package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp

// The border of one box in a column of joined boxes: the edge shared with the box before (hasPrevious) or
// after (hasNext) is left out, so the group reads as one bordered block.
fun Modifier.segmentBorder(width: Dp, brush: Brush, shape: Shape, hasPrevious: Boolean, hasNext: Boolean): Modifier =
    drawWithContent {
        drawContent()
        val stroke = width.toPx()
        val outline = shape.createOutline(size, layoutDirection, this)
        clipRect(
            left = -stroke,
            top = if (hasPrevious) stroke else -stroke,
            right = size.width + stroke,
            bottom = if (hasNext) size.height - stroke else size.height + stroke,
        ) {
            drawOutline(outline, brush, style = Stroke(stroke))
        }
    }
