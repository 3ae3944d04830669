/*
 * Builds a 24x24 dp Compose vector of three stacked filled dots, exposed as an extension property
 * on SharedHolder.Unset. The first read builds the image with ImageVector.Builder and a
 * PathBuilder and stores it in a file-private variable. Every later read returns that stored
 * instance without rebuilding.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Null until the first read of moreVert, and holds the built vector from then on.
 */
@Suppress("ObjectPropertyName")
private var _moreVert: ImageVector? = null

val SharedHolder.Unset.moreVert: ImageVector
    get() {
        if (_moreVert != null) {
            return _moreVert!!
        }
        // The viewport equals the dp size, so one path unit is one dp, and autoMirror false keeps
        // the dots unflipped in right-to-left layouts.
        _moreVert = ImageVector.Builder("Rounded.MoreVert", 24.0.dp, 24.0.dp, 24.0f, 24.0f, autoMirror = false).apply {
            // The path is filled solid black at full alpha and has no stroke brush, so the stroke
            // width, cap and join given here are not drawn.
            addPath(
                PathBuilder().apply {
                    // Each dot is a radius-2 circle drawn from one relative curve plus three
                    // reflected ones; starting at (12,8), the first ends at (14,6), tracing the
                    // top dot centred at (12,6).
                    moveTo(12.0f, 8.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                    reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    close()
                    // The middle dot starts at its top point (12,10), so it is centred at (12,12).
                    moveTo(12.0f, 10.0f)
                    curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    close()
                    // The bottom dot starts at (12,16), so it is centred at (12,18), two units
                    // above the viewport's bottom edge.
                    moveTo(12.0f, 16.0f)
                    curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color.Black),
                1.0f,
                null,
                1.0f,
                1.0f,
                StrokeCap.Butt,
                StrokeJoin.Bevel,
                1.0f
            )
        }.build()
        return _moreVert!!
    }
