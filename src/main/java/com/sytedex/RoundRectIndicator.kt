/*
 * Draws a banner page indicator in which the selected page is a rounded rectangle of selectedWidth
 * and every other page is a circle, placed left to right with indicatorSpace gaps. onMeasure sizes
 * the view with the same arithmetic onDraw uses to step along, so the last item ends at the
 * measured width. With one page or fewer, both methods fall back to BaseIndicator.
 */
package com.sytedex

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator
import kotlin.math.max

class RoundRectIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseIndicator(context, attrs, defStyleAttr) {

    private val rect: RectF = RectF()


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val itemCount = config.indicatorSize
        if (itemCount <= 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The circle diameter is the larger of normalWidth and height. For example, normalWidth 6,
        // height 8, selectedWidth 20, space 4 and 3 items give 8*2 + 20 + 4*2 = 44.
        val normalDiameter = max(config.normalWidth.toDouble(), config.height.toDouble()).toInt()
        val width = normalDiameter * (itemCount - 1) + config.selectedWidth + config.indicatorSpace * (itemCount - 1)
        setMeasuredDimension(width, config.height)
    }

    override fun onDraw(canvas: Canvas) {
        val indicatorCount = config.indicatorSize
        if (indicatorCount <= 1) {
            super.onDraw(canvas)
            return
        }

        // The x position advances by each item's size plus indicatorSpace.
        var itemLeft = 0f
        for (index in 0 until indicatorCount) {
            val isSelected = config.currentPosition == index
            mPaint.color = if (isSelected) config.selectedColor else config.normalColor

            val size = if (isSelected) {
                val selectedWidth = config.selectedWidth

                // The shared rect is refilled here instead of being allocated on each draw.
                rect.set(itemLeft, 0f, itemLeft + selectedWidth, config.height.toFloat())
                canvas.drawRoundRect(rect, config.radius.toFloat(), config.radius.toFloat(), mPaint)
                selectedWidth
            } else {
                val diameter = max(config.normalWidth.toDouble(), config.height.toDouble()).toInt()
                // The circle is centred vertically at half the height with radius diameter/2, so
                // it extends past the view's height when normalWidth is larger than height.
                canvas.drawCircle(itemLeft + diameter / 2f, (config.height / 2f).toFloat(), (diameter / 2f).toFloat(), mPaint)
                diameter
            }

            itemLeft += (size + config.indicatorSpace).toFloat()
        }
    }
}
