package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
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
                Fill -> style = Paint.Style.FILL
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

private fun StrokeJoin.toJoin(): Paint.Join = when (this) {
    StrokeJoin.Round -> Paint.Join.ROUND
    StrokeJoin.Bevel -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

private fun StrokeCap.toCap(): Paint.Cap = when (this) {
    StrokeCap.Round -> Paint.Cap.ROUND
    StrokeCap.Square -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}
