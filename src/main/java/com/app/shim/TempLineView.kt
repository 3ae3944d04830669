/*
 * Draws two smoothed curves, daily highs and lows, across a row of fixed-width columns. setData
 * turns a DailyItem list into pixel points, scaling every temperature between the list's overall
 * minimum and maximum to the view's current height, then invalidates. onDraw walks each point list
 * segment by segment, filling a dot at each data point and building one interpolated Path that is
 * stroked at the end. Colors, dot radius and column step come from XML attributes in init, and one
 * Paint and one Path are reused for both curves.
 */
package com.app.shim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import unnamed.ColorResources2
import unnamed.ContextColors2
import unnamed.DailyItem
import unnamed.StyleableIds
import unnamed.dp

class TempLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 高温数据点 */
    private val highPoints = mutableListOf<PointF>()

    /** 低温数据点 */
    private val lowPoints = mutableListOf<PointF>()

    /** 绘制画笔 */
    private val paint = Paint().apply {
        strokeWidth = 4f
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /** 绘制路径 */
    private val path = Path()

    /** 高温颜色 */
    private var highColor: Int

    /** 低温颜色 */
    private var lowColor: Int

    /** 点半径 */
    private var pointRadius: Float

    /** 点之间横向间距 */
    private var pointXStep: Int

    /** 曲线张力 */
    private val curveTension = 0.3f

    /** 每段插值的采样点数 越大线条越平滑 */
    private val stepsPerSegment = 20

    /** Cardinal 样条插值 计算两个点之间的平滑过渡点 */
    private fun interpolate(
        p0: PointF,
        p1: PointF,
        p2: PointF,
        p3: PointF,
        t: Float,
        tension: Float
    ): PointF {
        // The weights make t = 0 return p1 and t = 1 return p2. At t = 1 with tension 0.3, k =
        // 0.35, h1 = -0.35 + 0.7 - 0.35 = 0, h2 = 1.65 - 2.65 + 1 = 0, h3 = -1.65 + 2.3 + 0.35 = 1
        // and h4 = 0. p0 and p3 only bend the curve in between.
        val t2 = t * t
        val t3 = t2 * t
        val k = (1 - tension) / 2f
        val a = k * 2f
        val c = k
        val h1 = -c * t3 + a * t2 - c * t
        val h2 = (2f - c) * t3 + (c - 3f) * t2 + 1f
        val h3 = (c - 2f) * t3 + (3f - a) * t2 + c * t
        val h4 = c * t3 - c * t2
        return PointF(
            h1 * p0.x + h2 * p1.x + h3 * p2.x + h4 * p3.x,
            h1 * p0.y + h2 * p1.y + h3 * p2.y + h4 * p3.y
        )
    }

    /**
     * 设置数据源并计算所有点的坐标
     * 按最大/最小温度做归一化
     */
    fun setData(list: List<DailyItem>?) {
        // A null or empty list returns before the clear, so the previous points stay drawn.
        if (list.isNullOrEmpty()) return
        highPoints.clear()
        lowPoints.clear()

        // 找出整个数据集的最大和最小温度 用于归一化
        var max = list[0].info.maxTemperature().toInt()
        var min = list[0].info.minTemperature().toInt()
        list.forEach { item ->
            item.info.maxTemperature().toInt().let { if (it > max) max = it }
            item.info.minTemperature().toInt().let { if (it < min) min = it }
        }
        // Example: min 20 and max 30 give a range of 10. On a 200-pixel-tall view, a high of 25
        // maps to y = 200 - 200 * 0.5 = 100, the maximum maps to y = 0 and the minimum to the
        // bottom edge at 200.
        val range = (max - min).toFloat()

        // The first column is centred half a step from the left. With a 198-pixel step the points
        // sit at x = 99, 297, 495 and so on.
        var x = pointXStep shr 1
        list.forEach { item ->
            highPoints.add(PointF(
                x.toFloat(),
                height - height * ((item.info.maxTemperature().toInt() - min) / range)
            ))
            lowPoints.add(PointF(
                x.toFloat(),
                height - height * ((item.info.minTemperature().toInt() - min) / range)
            ))
            x += pointXStep
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制高温曲线
        if (highPoints.size >= 2) {
            paint.color = highColor
            paint.style = Paint.Style.FILL
            path.reset()
            path.moveTo(highPoints[0].x, highPoints[0].y)
            for (i in 0 until highPoints.size - 1) {
                // A missing neighbour at either end is replaced by the nearest real point: the
                // first segment uses p1 as p0, and the last uses p2 as p3. Steps start at 1
                // because t = 0 would repeat p1, which is already on the path.
                val p0 = if (i > 0) highPoints[i - 1] else highPoints[0]
                val p1 = highPoints[i]
                val p2 = highPoints[i + 1]
                val p3 = if (i < highPoints.size - 2) highPoints[i + 2] else p2
                // 插值生成平滑路径点
                for (step in 1..stepsPerSegment) {
                    val t = step.toFloat() / stepsPerSegment
                    val pt = interpolate(p0, p1, p2, p3, t, curveTension)
                    path.lineTo(pt.x, pt.y)
                }
                // 在数据点位置画实心圆
                canvas.drawCircle(p1.x, p1.y, pointRadius, paint)
                // Each pass dots only its start point, so the final segment also dots its end
                // point.
                if (i == highPoints.size - 2) canvas.drawCircle(p2.x, p2.y, pointRadius, paint)
            }
            // 切换回描边模式画平滑曲线
            paint.style = Paint.Style.STROKE
            canvas.drawPath(path, paint)
        }

        // 绘制低温曲线
        if (lowPoints.size >= 2) {
            paint.color = lowColor
            // The high curve leaves the paint in STROKE, so FILL is set again here before the low
            // dots are drawn.
            paint.style = Paint.Style.FILL
            path.reset()
            path.moveTo(lowPoints.first().x, lowPoints.first().y)
            for (i in 0 until lowPoints.size - 1) {
                val p0 = if (i > 0) lowPoints[i - 1] else lowPoints[0]
                val p1 = lowPoints[i]
                val p2 = lowPoints[i + 1]
                val p3 = if (i < lowPoints.size - 2) lowPoints[i + 2] else p2
                // 插值生成平滑路径点
                for (step in 1..stepsPerSegment) {
                    val t = step.toFloat() / stepsPerSegment
                    val pt = interpolate(p0, p1, p2, p3, t, curveTension)
                    path.lineTo(pt.x, pt.y)
                }
                // 在数据点位置画实心圆
                canvas.drawCircle(p1.x, p1.y, pointRadius, paint)
                if (i == lowPoints.size - 2) canvas.drawCircle(p2.x, p2.y, pointRadius, paint)
            }
            // 切换回描边模式画平滑曲线
            paint.style = Paint.Style.STROKE
            canvas.drawPath(path, paint)
        }
    }

    // ─── 初始化：从 XML 自定义属性读取颜色、半径等配置 ────────────────
    init {
        // 读取 XML 属性
        val atr = context.obtainStyledAttributes(attrs, StyleableIds.TempLineView, 0, 0)
        // Attributes missing from the XML fall back to the color resources, a 3dp radius and a
        // 66dp step. The step is truncated to whole pixels.
        highColor = atr.getColor(StyleableIds.TempLineView_highTempColor,
            ContextColors2.getColor(context, ColorResources2.color_fs_weather_temp_line_high)
        )
        lowColor = atr.getColor(StyleableIds.TempLineView_lowTempColor,
            ContextColors2.getColor(context, ColorResources2.color_fs_weather_temp_line_low)
        )
        pointRadius = atr.getDimension(StyleableIds.TempLineView_pointRadius, 3f.dp)
        pointXStep = atr.getDimension(StyleableIds.TempLineView_pointXStep, 66f.dp).toInt()
        atr.recycle()
    }
}
