/*
 * Declares a node callback that receives new layout coordinates when they change.
 */
package unnamed

import androidx.compose.ui.node.DelegatableNode

interface CoordinatesListener: DelegatableNode {
    fun onCoordinatesChanged(coordinates: LayoutCoordinates)
}
