/*
 * Forwards glyph and nine-patch drawing to Canvas unchanged, one method per Canvas overload, so
 * callers reach those calls through a single internal object.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font

internal object CanvasDrawing {
    /**
     * Positions holds x,y pairs, so it needs glyphCount * 2 entries from positionOffset, and
     * glyphIds needs glyphCount entries from glyphIdOffset.
     */
    fun drawGlyphs(
        canvas: Canvas,
        glyphIds: IntArray,
        glyphIdOffset: Int,
        positions: FloatArray,
        positionOffset: Int,
        glyphCount: Int,
        font: Font,
        paint: Paint
    ) {
        canvas.drawGlyphs(
            glyphIds,
            glyphIdOffset,
            positions,
            positionOffset,
            glyphCount,
            font,
            paint
        )
    }

    fun drawPatchRect(canvas: Canvas, patch: NinePatch, dst: Rect, paint: Paint?) {
        canvas.drawPatch(patch, dst, paint)
    }

    fun drawPatchRectF(canvas: Canvas, patch: NinePatch, dst: RectF, paint: Paint?) {
        canvas.drawPatch(patch, dst, paint)
    }
}
