package unnamed

import android.view.RenderNode

internal object RenderNodeDiscarder {
    fun discardDisplayList(renderNode: RenderNode) {
        renderNode.discardDisplayList()
    }
}
