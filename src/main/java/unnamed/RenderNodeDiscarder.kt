/*
 * Releases a RenderNode's recorded display list through the platform call.
 */
package unnamed

import android.graphics.RenderNode

internal object RenderNodeDiscarder {
    fun discardDisplayList(renderNode: RenderNode) {
        renderNode.discardDisplayList()
    }
}
