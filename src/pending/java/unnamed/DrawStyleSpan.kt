package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Updates the draw state of the [TextPaint] object so that the text will be draw with the
 * [drawStyle].
 *
 * This span neither updates the paragraph layout nor instruments any metrics in order to apply
 * draw style.
 */
internal class DrawStyleSpan(
    private val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (drawStyle) {
                Empty -> style = Paint.Style.FILL
                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    strokeJoin = drawStyle.join.toJoin()
                    strokeCap = drawStyle.cap.toCap()
                    // The stroke's path effect is read but not applied to the paint.
                    drawStyle.pathEffect
                    setPathEffect(null)
                }
                else -> {}
            }
        }
    }
}
