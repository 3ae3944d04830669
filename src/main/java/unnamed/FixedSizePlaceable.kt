/*
 * Provides a Placeable that only reports the width and height it was built with; it offers no
 * alignment lines, and placing it positions nothing.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * A [Placeable] with a fixed measured size.
 */
internal class FixedSizePlaceable(width: Int, height: Int) : Placeable() {

    init {
        measuredSize = IntSize(width, height)
    }

    /**
     * Every alignment line answers Unspecified, so parents find no baseline here.
     */
    override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        // Nothing to place.
    }
}
