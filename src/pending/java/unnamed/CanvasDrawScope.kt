/*
 * Forwards DrawScope calls to the Android Canvas held in canvas and converts each argument into
 * the form the Canvas API needs. Packed Long offsets are split into two float halves, clip ops are
 * mapped to Region.Op, and paths must be AndroidPath instances. Every call draws into whichever
 * canvas is assigned at that moment. Clip, matrix and layer calls change the canvas state stack,
 * so each save or saveLayer should be paired with a later restore. The two cached rects are reused
 * by drawImageRect across calls instead of being allocated for each draw.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region

/**
 * [DrawScope] implementation that forwards drawing commands to an Android [Canvas].
 */
class CanvasDrawScope : DrawScope {

    /**
     * Both are created together on the first drawImageRect and reused after that; only the source
     * rect is checked, because the two are always set at the same time.
     */
    private var cachedSrcRect: Rect? = null
    private var cachedDstRect: Rect? = null

    var canvas: Canvas = CanvasFactory.create()

    /**
     * Only the difference value maps to DIFFERENCE; every other clip op falls back to INTERSECT.
     */
    fun toRegionOp(clipOp: Int) =
        if (ClipOperation.equalsValue(clipOp, ClipOperation.Companion.difference())) {
            Region.Op.DIFFERENCE
        } else {
            Region.Op.INTERSECT
        }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        canvas.clipRect(
            left,
            top,
            right,
            bottom,
            toRegionOp(clipOp)
        )
    }

    override fun enableZ() {
        CanvasUtils.setZ(canvas, true)
    }

    override fun disableZ() {
        CanvasUtils.setZ(canvas, false)
    }

    override fun translate(dx: Float, dy: Float) {
        canvas.translate(dx, dy)
    }

    override fun clipPath(path: ClipPath, clipOp: Int) {
        val nativeCanvas = canvas
        // Native clipping needs an android.graphics.Path, so any other ClipPath implementation
        // fails right away.
        if (path !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        nativeCanvas.clipPath(path.internalPath, toRegionOp(clipOp))
    }

    /**
     * Draws segments (i, i+1), advancing by stepBy: with five points, step 2 draws 0-1 and 2-3 and
     * ignores point 4, while step 1 draws the connected chain 0-1, 1-2, 2-3, 3-4.
     */
    private fun drawPolyline(points: List<PackedOffset>, paint: ComposePaint, stepBy: Int) {
        // Fewer than two points cannot form a segment, so nothing is drawn.
        if (points.size < 2) {
            return
        }

        val androidPaint = paint.asPaint()
        for (i in 0 until points.size - 1 step stepBy) {
            val p0 = points[i].packedValue
            val p1 = points[i + 1].packedValue
            // Each packed offset keeps the float bits of x in the high 32 bits and those of y in
            // the low 32 bits; shifting and masking recovers the two values.
            canvas.drawLine(
                Float.fromBits((p0 shr 32).toInt()),
                Float.fromBits((p0 and 0xffffffffL).toInt()),
                Float.fromBits((p1 shr 32).toInt()),
                Float.fromBits((p1 and 0xffffffffL).toInt()),
                androidPaint
            )
        }
    }

    /**
     * Draws each point separately and converts the paint once for each point.
     */
    private fun drawPoints(points: List<PackedOffset>, paint: ComposePaint) {
        for (i in 0 until points.size) {
            val packed = points[i].packedValue
            canvas.drawPoint(
                Float.fromBits((packed shr 32).toInt()),
                Float.fromBits((packed and 0xffffffffL).toInt()),
                paint.asPaint()
            )
        }
    }

    override fun drawImageRect(
        image: BoxSpec,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: ComposePaint
    ) {
        if (cachedSrcRect == null) {
            cachedSrcRect = Rect()
            cachedDstRect = Rect()
        }

        canvas.drawBitmap(
            BitmapConverter.toBitmap(image),
            cachedSrcRect!!.apply {
                left = IntOffsets.x(srcOffset)
                top = IntOffsets.y(srcOffset)
                // The size packs the width in the high half and the height in the low half as
                // integers, so a 100 by 50 size gives right = x + 100 and bottom = y + 50.
                right = IntOffsets.x(srcOffset) + (srcSize shr 32).toInt()
                bottom = IntOffsets.y(srcOffset) + (srcSize and 0xffffffffL).toInt()
            },
            cachedDstRect!!.apply {
                left = IntOffsets.x(dstOffset)
                top = IntOffsets.y(dstOffset)
                right = IntOffsets.x(dstOffset) + (dstSize shr 32).toInt()
                bottom = IntOffsets.y(dstOffset) + (dstSize and 0xffffffffL).toInt()
            },
            paint.asPaint()
        )
    }

    /**
     * The mode decides how points are drawn: lines pairs them up and polygon joins them in a
     * chain; a mode that matches none of the three draws nothing.
     */
    override fun drawPointMode(pointMode: Int, points: List<PackedOffset>, paint: ComposePaint) {
        when {
            PointModeType.equalsValue(pointMode, PointModeType.Companion.points()) -> drawPoints(points, paint)
            PointModeType.equalsValue(pointMode, PointModeType.Companion.lines()) -> drawPolyline(points, paint, 2)
            PointModeType.equalsValue(pointMode, PointModeType.Companion.polygon()) -> drawPolyline(points, paint, 1)
        }
    }

    override fun drawLine(p0: Long, p1: Long, paint: ComposePaint) {
        canvas.drawLine(
            Float.fromBits((p0 shr 32).toInt()),
            Float.fromBits((p0 and 0xffffffffL).toInt()),
            Float.fromBits((p1 shr 32).toInt()),
            Float.fromBits((p1 and 0xffffffffL).toInt()),
            paint.asPaint()
        )
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: ComposePaint
    ) {
        canvas.drawArc(
            left,
            top,
            right,
            bottom,
            startAngle,
            sweepAngle,
            useCenter,
            paint.asPaint()
        )
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: ComposePaint
    ) {
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            radiusX,
            radiusY,
            paint.asPaint()
        )
    }

    override fun scale(sx: Float, sy: Float) {
        canvas.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        canvas.rotate(degrees)
    }

    /**
     * Pushes an offscreen layer, which the matching restore composites back using this paint.
     */
    override fun saveLayer(bounds: RectBounds, paint: ComposePaint) {
        canvas.saveLayer(
            bounds.left, bounds.top, bounds.right, bounds.bottom,
            paint.asPaint(), Canvas.ALL_SAVE_FLAG
        )
    }

    override fun drawCircle(center: Long, radius: Float, paint: ComposePaint) {
        canvas.drawCircle(
            Float.fromBits((center shr 32).toInt()),
            Float.fromBits((center and 0xffffffffL).toInt()),
            radius,
            paint.asPaint()
        )
    }

    override fun save() {
        canvas.save()
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: ComposePaint) {
        canvas.drawRect(left, top, right, bottom, paint.asPaint())
    }

    override fun restore() {
        canvas.restore()
    }

    override fun transform(matrix: FloatArray) {
        // Skips the allocation and concat when the matrix is reported as identity; otherwise the
        // new Matrix is multiplied onto the current canvas matrix rather than replacing it.
        if (!isIdentity(matrix)) {
            val m = Matrix().apply {
                MatrixUtils.setFrom(this, matrix)
            }

            canvas.concat(m)
        }
    }

    override fun drawPath(path: ClipPath, paint: ComposePaint) {
        val nativeCanvas = canvas
        if (path !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        nativeCanvas.drawPath(path.internalPath, paint.asPaint())
    }

    override fun drawImageAt(
        image: BoxSpec,
        topLeftOffset: Long,
        paint: ComposePaint
    ) {
        // The offset's high and low float halves give the bitmap's left and top edges, and the
        // bitmap is drawn at its own size.
        canvas.drawBitmap(
            BitmapConverter.toBitmap(image),
            Float.fromBits((topLeftOffset shr 32).toInt()),
            Float.fromBits((topLeftOffset and 0xffffffffL).toInt()),
            paint.asPaint()
        )
    }
}
