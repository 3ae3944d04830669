/*
 * Draws a seek bar by hand as a thick round-capped track with evenly spaced dots, colored light
 * from the left edge up to the current progress and dark beyond it. onSizeChanged caches the
 * usable width and vertical center that onDraw reads on every frame; until the first size change
 * both are 0, so everything collapses onto the left padding at the top. The parent class still
 * draws after the custom layers, so its thumb appears on top.
 */
package com.app.shim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.ColorIds
import unnamed.ContextColors2

class DottedSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    // 使用 dp 转 px
    private fun dpToPx(dp: Float): Float =
        dp * resources.displayMetrics.density

    /**
     * Shared by both track paints; with round caps each line extends half this width (8dp) past
     * its endpoints, beyond the padding edge.
     */
    private val strokeWidth = dpToPx(16f)
    private val dotRadius = dpToPx(1f)      // 圆点直径 2dp
    /**
     * Must be at least 2, because step divides by dotCount - 1; 10 dots give 9 equal gaps, so a
     * 270px track puts dots every 30px, with the first and last dots on the track ends.
     */
    private val dotCount = 10

    private val trackDarkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@DottedSeekBar.strokeWidth
        color = ContextColors2.getColor(context, ColorIds.track_dark)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val trackLightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@DottedSeekBar.strokeWidth
        color = ContextColors2.getColor(context, ColorIds.track_light)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val dotDarkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextColors2.getColor(context, ColorIds.dot_dark)
    }

    private val dotLightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextColors2.getColor(context, ColorIds.dot_light)
    }

    private var trackWidth = 0f
    private var centerY = 0f

    /**
     * Clearing progressDrawable stops the parent from painting its own track and progress
     * underneath the custom ones.
     */
    init {
        // 使用自定义绘制替代父类的 track / progress
        progressDrawable = null
        isVerticalScrollBarEnabled = false
    }

    override fun onDraw(canvas: Canvas) {
        // 1. 绘制暗色轨道
        canvas.drawLine(
                paddingLeft.toFloat(),
            centerY,
            width - paddingRight.toFloat(),
            centerY,
            trackDarkPaint
        )

        // 2. 绘制背景暗色圆点
        val step = trackWidth / (dotCount - 1)
        for (i in 0 until dotCount) {
            val cx = paddingLeft + i * step
            canvas.drawCircle(cx, centerY, dotRadius, dotDarkPaint)
        }

        // 3. 绘制浅色进度线
        val progressFraction = progress.toFloat() / max
        val progressX = paddingLeft + progressFraction * trackWidth
        canvas.drawLine(paddingLeft.toFloat(), centerY, progressX, centerY, trackLightPaint)

        // 4. 叠加浅色进度点
        for (i in 0 until dotCount) {
            val dotX = paddingLeft + i * step
            // With the 94.5px example, dots at 0, 30, 60 and 90 are lit; the first dot sits at
            // paddingLeft, so it is lit whenever progress is not negative.
            if (dotX <= progressX) {
                canvas.drawCircle(dotX, centerY, dotRadius, dotLightPaint)
            }
        }

        // Called last so the thumb and any other parent drawing land over the dots and lines.
        super.onDraw(canvas)
    }

    /**
     * Padding is read only here, so a padding change that comes without a size change leaves
     * trackWidth stale until the next resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // 有效绘制宽度
        trackWidth = (w - paddingLeft - paddingRight).toFloat()
        // 垂直居中
        centerY = h / 2f
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
