/*
 * Implements LayerNode on an android.graphics.RenderNode named Compose, forwarding nearly every
 * property getter and setter straight to the node. drawInto records a display list by temporarily
 * swapping the draw scope's canvas for the node's recording canvas, and draw replays that list
 * onto a given Canvas. setCompositingStrategy maps a strategy onto the node's compositing-layer
 * and overlapping-rendering flags and remembers the value chosen. Render effects apply only on API
 * 31 and later.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.RenderNode
import android.os.Build
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.platform.AndroidComposeView

class RenderNodeLayer(
    private val ownerView: AndroidComposeView
) : LayerNode {

    /**
     * Created once per layer and owned by it. Every property method below reads or writes this
     * node.
     */
    private val renderNode = RenderNode("Compose")

    override fun offsetLeftAndRight(offset: Int) {
        renderNode.offsetLeftAndRight(offset)
    }

    override fun getBottom(): Int {
        return renderNode.bottom
    }

    override fun setPivotX(value: Float) {
        renderNode.pivotX = value
    }

    override fun setPivotY(value: Float) {
        renderNode.pivotY = value
    }

    override fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
    }

    override fun setClipToOutline(value: Boolean) {
        renderNode.clipToOutline = value
    }

    /**
     * Returns the node's own result, which is true when the bounds changed.
     */
    override fun setPosition(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        return renderNode.setPosition(left, top, right, bottom)
    }

    override fun getClipToBounds(): Boolean {
        return renderNode.clipToBounds
    }

    override fun getTop(): Int {
        return renderNode.top
    }

    override fun drawInto(
        canvasHolder: CanvasHolder,
        clipPath: ClipPath?,
        drawBlock: DrawScope.() -> Unit
    ) {
        // The recording canvas must be closed by endRecording below. Everything drawBlock draws in
        // between goes into the node's display list.
        val canvas = renderNode.beginRecording()
        val androidCanvas = canvasHolder.drawScope.canvas
        // The previous canvas is kept in androidCanvas and restored after recording, so later
        // drawing through the same holder reaches its original target.
        canvasHolder.drawScope.canvas = canvas
        with(canvasHolder.drawScope) {
            if (clipPath != null) {
                // save and restore bracket the clip so that it limits only this block's drawing.
                save()
                this.clipPath(clipPath)
            }
            drawBlock()
            if (clipPath != null) {
                restore()
            }
        }
        canvasHolder.drawScope.canvas = androidCanvas
        renderNode.endRecording()
    }

    override fun setAmbientShadowColor(value: Int) {
        renderNode.ambientShadowColor = value
    }

    override fun setSpotShadowColor(value: Int) {
        renderNode.spotShadowColor = value
    }

    override fun getElevation(): Float {
        return renderNode.elevation
    }

    override fun getAlpha(): Float {
        return renderNode.alpha
    }

    override fun setAlpha(value: Float) {
        renderNode.alpha = value
    }

    override fun setTranslationY(value: Float) {
        renderNode.translationY = value
    }

    override fun setRenderEffect(value: RenderEffect?) {
        // On earlier releases the value is ignored without error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectVerificationHelper.setRenderEffect(renderNode, value)
        }
    }

    override fun setCameraDistance(value: Float) {
        renderNode.cameraDistance = value
    }

    override fun setRotationX(value: Float) {
        renderNode.rotationX = value
    }

    override fun getHeight(): Int {
        return renderNode.height
    }

    override fun getLeft(): Int {
        return renderNode.left
    }

    override fun getRight(): Int {
        return renderNode.right
    }

    override fun getWidth(): Int {
        return renderNode.width
    }

    override fun setRotationY(value: Float) {
        renderNode.rotationY = value
    }

    override fun setRotationZ(value: Float) {
        renderNode.rotationZ = value
    }

    override fun setScaleX(value: Float) {
        renderNode.scaleX = value
    }

    override fun setScaleY(value: Float) {
        renderNode.scaleY = value
    }

    override fun setTranslationX(value: Float) {
        renderNode.translationX = value
    }

    override fun setCompositingStrategy(value: CompositingStrategy) {
        // Offscreen forces a compositing layer. ModulateAlpha uses no layer and reports no
        // overlap, so alpha can be applied per drawing operation. Any other value, including Auto,
        // forces no layer and keeps overlapping rendering.
        if (value == CompositingStrategy.Offscreen) {
            renderNode.setUseCompositingLayer(true, null)
            renderNode.setHasOverlappingRendering(true)
        } else if (value == CompositingStrategy.ModulateAlpha) {
            renderNode.setUseCompositingLayer(false, null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setUseCompositingLayer(false, null)
            renderNode.setHasOverlappingRendering(true)
        }
        compositingStrategy = value
    }

    override fun hasDisplayList(): Boolean {
        return renderNode.hasDisplayList()
    }

    override fun discardDisplayList() {
        renderNode.discardDisplayList()
    }

    override fun draw(canvas: Canvas) {
        // Replays whatever display list drawInto last recorded.
        canvas.drawRenderNode(renderNode)
    }

    override fun setClipToBounds(value: Boolean) {
        renderNode.clipToBounds = value
    }

    override fun setElevation(value: Float) {
        renderNode.elevation = value
    }

    override fun offsetTopAndBottom(offset: Int) {
        renderNode.offsetTopAndBottom(offset)
    }

    override fun getClipToOutline(): Boolean {
        return renderNode.clipToOutline
    }

    /**
     * Returns the node's result, which is true when the value changed.
     */
    override fun setHasOverlappingRendering(hasOverlappingRendering: Boolean): Boolean {
        return renderNode.setHasOverlappingRendering(hasOverlappingRendering)
    }

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }

    /**
     * Changed only by setCompositingStrategy and starts as Auto.
     */
    private var compositingStrategy: CompositingStrategy = CompositingStrategy.Auto
}
