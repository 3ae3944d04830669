/*
 * Adds corner segments to an android.graphics.Path, each drawn in a unit square that callers scale
 * and offset. Each segment starts at the path's current point, so callers must put the path at the
 * start corner first. An Anchor picks which corners of the square act as start, end and control. A
 * PathCurve subclass decides the bend: CubicCurve emits one cubicTo whose controls lean from the
 * start by a tension blended with progress, and KeyframeCurve and FullCurve replace that path for
 * some progress values. CurveFactory holds one shared instance per style and maps names to them.
 */
package unnamed

import android.graphics.Path
import android.graphics.PointF

abstract class PathCurve {
    /**
     * A unit-square point (u, v) lands at (u * scale.x + offsetX, v * scale.y + offsetY). For
     * example, TopLeft's end (1, 0) with scale (200, 100) and offset (10, 20) lands at (210, 20).
     */
    abstract fun appendTo(
        path: Path,
        anchor: Anchor,
        scale: PointF,
        progress: Float,
        offsetX: Float,
        offsetY: Float
    )

    /**
     * Each anchor fixes three corners of the unit square, and every coordinate is 0 or 1. These
     * four objects are the sealed class's only subclasses, which the keyframe table depends on.
     */
    sealed class Anchor {
        abstract val startX: Float
        abstract val startY: Float
        abstract val endX: Float
        abstract val endY: Float
        abstract val controlX: Float
        abstract val controlY: Float

        object TopLeft : Anchor() {
            override val startX = 0f
            override val startY = 0f
            override val endX = 1f
            override val endY = 0f
            override val controlX = 0f
            override val controlY = 1f
        }

        object TopRight : Anchor() {
            override val startX = 1f
            override val startY = 1f
            override val endX = 0f
            override val endY = 1f
            override val controlX = 1f
            override val controlY = 0f
        }

        object BottomLeft : Anchor() {
            override val startX = 0f
            override val startY = 1f
            override val endX = 0f
            override val endY = 0f
            override val controlX = 1f
            override val controlY = 1f
        }

        object BottomRight : Anchor() {
            override val startX = 1f
            override val startY = 0f
            override val endX = 1f
            override val endY = 1f
            override val controlX = 0f
            override val controlY = 0f
        }
    }

    abstract class CubicCurve : PathCurve() {
        /**
         * The reference that progress blends each tension with. It is not open, so subclasses
         * change tension, tensionX or tensionY instead.
         */
        protected val baseTension = 0.44777152f

        open val tension: Float get() = baseTension
        /**
         * tensionX and tensionY default to tension, so overriding tension alone sets both axes.
         * WideCurve overrides the two separately.
         */
        open val tensionX: Float get() = tension
        open val tensionY: Float get() = tension

        override fun appendTo(
            path: Path,
            anchor: Anchor,
            scale: PointF,
            progress: Float,
            offsetX: Float,
            offsetY: Float
        ) {
            // Progress blends each axis tension with baseTension through lerp, so the bend can
            // change with progress. A curve whose tension equals baseTension gives lerp the same
            // value at both ends.
            val effectiveTensionX = progress.lerp(tensionX, baseTension)
            val effectiveTensionY = progress.lerp(tensionY, baseTension)
            // The first control leans from the start toward the control corner, and the second
            // leans from the start toward the end, each by the effective tension. The segment
            // always ends exactly on the anchor's end corner.
            path.cubicTo(
                firstControlX(anchor, effectiveTensionX) * scale.x + offsetX,
                firstControlY(anchor, effectiveTensionY) * scale.y + offsetY,
                secondControlX(anchor, effectiveTensionX) * scale.x + offsetX,
                secondControlY(anchor, effectiveTensionY) * scale.y + offsetY,
                anchor.endX * scale.x + offsetX,
                anchor.endY * scale.y + offsetY
            )
        }

        /**
         * X and Y helpers are kept separate so that tensionX and tensionY can differ, and they are
         * protected so subclasses can reuse the control-point math.
         */
        protected fun firstControlX(anchor: Anchor, tension: Float): Float =
            tension.lerp(anchor.startX, anchor.controlX)

        protected fun firstControlY(anchor: Anchor, tension: Float): Float =
            tension.lerp(anchor.startY, anchor.controlY)

        protected fun secondControlX(anchor: Anchor, tension: Float): Float =
            tension.lerp(anchor.startX, anchor.endX)

        protected fun secondControlY(anchor: Anchor, tension: Float): Float =
            tension.lerp(anchor.startY, anchor.endY)
    }

    open class SmoothCurve : CubicCurve() {
        /**
         * Equal to baseTension, so progress leaves the controls where they are. The class is open
         * so KeyframeCurve can build on it.
         */
        override val tension = baseTension
        override fun toString() = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    class KeyframeCurve : SmoothCurve() {
        override fun appendTo(
            path: Path,
            anchor: Anchor,
            scale: PointF,
            progress: Float,
            offsetX: Float,
            offsetY: Float
        ) {
            // From 0.55 up, the segment is a shrunken copy of the inherited cubic. The box scales
            // by remappedProgress and is shifted so that the anchor's start corner stays put.
            // Example: with startX 1, scale.x 100 and remappedProgress 0.6, startXOffset is 40 and
            // the scaled x is 60, so the start corner still sits at 60 + 40 = 100 past offsetX.
            if (progress >= 0.55f) {
                val remappedProgress = progress.remap(0.55f, 1f, 0.45f, 1f, DefaultEasing)
                val keptProgress = 1f - remappedProgress
                val startXOffset = scale.x * anchor.startX * keptProgress
                val startYOffset = scale.y * anchor.startY * keptProgress
                val updatedScale = PointF(scale.x * remappedProgress, scale.y * remappedProgress)
                // Draws a straight line to the shrunken box's control corner, and the inherited
                // cubicTo then starts from there.
                path.lineTo(
                    anchor.controlX * updatedScale.x + offsetX + startXOffset,
                    anchor.controlY * updatedScale.y + offsetY + startYOffset
                )
                // Passes the caller's progress, not the remapped value, into the inherited tension
                // blend.
                super.appendTo(
                    path,
                    anchor,
                    updatedScale,
                    progress,
                    offsetX + startXOffset,
                    offsetY + startYOffset
                )
            } else {
                // Below 0.55 the shape does not depend on progress: the table's ten points are
                // only scaled and offset.
                val keyframePoints = keyframes[anchor]
                    ?: error("")
                path.lineTo(
                    keyframePoints[0].x * scale.x + offsetX,
                    keyframePoints[0].y * scale.y + offsetY
                )
                // index takes the values 1, 4 and 7, so the three cubicTo calls use points 1 to 9
                // in groups of control, control and end. With point 0, this uses all ten entries.
                for (index in 1..9 step 3) {
                    path.cubicTo(
                        keyframePoints[index].x * scale.x + offsetX,
                        keyframePoints[index].y * scale.y + offsetY,
                        keyframePoints[index + 1].x * scale.x + offsetX,
                        keyframePoints[index + 1].y * scale.y + offsetY,
                        keyframePoints[index + 2].x * scale.x + offsetX,
                        keyframePoints[index + 2].y * scale.y + offsetY,
                    )
                }
                // Ends on the anchor's end corner, the same point that the other branch reaches.
                path.lineTo(
                    anchor.endX * scale.x + offsetX,
                    anchor.endY * scale.y + offsetY,
                )
            }
        }

        override fun toString() = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        companion object {
            private val keyframes = let {
                val points = arrayOf(
                    PointF(0.302716f, 0.000000f),
                    PointF(0.503500f, 0.000000f),
                    PointF(0.603866f, 0.000000f),
                    PointF(0.711950f, 0.0341666f),
                    PointF(0.829950f, 0.0771166f),
                )
                val pointsCCW = points.toList()
                // Reversing the list and swapping x and y mirrors it across the diagonal. For
                // example, the fifth point (0.829950, 0.0771166) becomes the sixth point
                // (0.0771166, 0.829950), so the ten-point run is symmetric about x = y.
                val pointsCW = pointsCCW.reversed().map { PointF(it.y, it.x) }
                val commonPoints = pointsCCW + pointsCW
                // Top anchors take the ten points in the opposite order from bottom anchors.
                val reversedCommonPoints = commonPoints.reversed()
                // The map covers all four Anchor objects, so the lookup in appendTo always finds
                // an entry.
                listOf(
                    Anchor.TopLeft,
                    Anchor.BottomRight,
                    Anchor.TopRight,
                    Anchor.BottomLeft,
                ).associateWith { anchor ->
                    val horizontalAxis = anchor.controlX to anchor.endX
                    val verticalAxis = anchor.controlY to anchor.endY
                    val keptOrder = when (anchor) {
                        Anchor.BottomRight, Anchor.BottomLeft -> commonPoints
                        Anchor.TopLeft, Anchor.TopRight -> reversedCommonPoints
                    }
                    val keptAxes = horizontalAxis to verticalAxis
                    // The second five points use each axis with its ends swapped. For BottomRight,
                    // the kept axes run x 0 to 1 and y 0 to 1, and the reversed axes run x 1 to 0
                    // and y 1 to 0.
                    val reversedAxes = (anchor.endX to anchor.controlX) to (anchor.endY to anchor.controlY)
                    keptOrder.mapIndexed { pointIndex, point ->
                        // The first five points use the forward axes, the rest the reversed ones.
                        val (x, y) = if (pointIndex < 5) keptAxes else reversedAxes
                        PointF(
                            point.x.lerp(x.first, x.second),
                            point.y.lerp(y.first, y.second),
                        )
                    }
                }
            }
        }
    }

    class FullCurve : CubicCurve() {
        /**
         * The highest tension of the curves here.
         */
        override val tension = 1f

        override fun appendTo(
            path: Path,
            anchor: Anchor,
            scale: PointF,
            progress: Float,
            offsetX: Float,
            offsetY: Float
        ) {
            // Only a progress of exactly 0 gives a straight line; any other value, however small,
            // draws the cubic.
            if (progress == 0f) {
                path.lineTo(
                    anchor.endX * scale.x + offsetX,
                    anchor.endY * scale.y + offsetY
                )
            } else {
                super.appendTo(path, anchor, scale, progress, offsetX, offsetY)
            }
        }

        override fun toString() = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    class GentleCurve : CubicCurve() {
        /**
         * Gentle, Tight, Medium and Loose differ only in this single value: 0.1, 0.2, 0.3 and
         * 0.37.
         */
        override val tension = 0.1f
        override fun toString() = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    class WideCurve : CubicCurve() {
        /**
         * The two axes differ: X stays close to baseTension, while Y is about a third of it.
         */
        override val tensionX = 0.4431717f
        override val tensionY = 0.14010102f
    }

    class TightCurve : CubicCurve() {
        override val tension = 0.2f
        override fun toString() = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    class MediumCurve : CubicCurve() {
        override val tension = 0.3f
        override fun toString() = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    class LooseCurve : CubicCurve() {
        override val tension = 0.37f
        override fun toString() = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * One shared instance per style. parse returns these same objects, so curves can be compared
     * by identity.
     */
    companion object CurveFactory {

        val Smooth = SmoothCurve()
        val Keyframe = KeyframeCurve()
        val Full = FullCurve()
        val Gentle = GentleCurve()
        val Wide = WideCurve()
        val Tight = TightCurve()
        val Medium = MediumCurve()
        val Loose = LooseCurve()

        /**
         * Checks the input against each decoded name from top to bottom, and the first match wins.
         * The names are decoded again on every call. Input that matches no name throws
         * IllegalStateException from error, with the input appended to the message.
         */
        fun parse(string: String): PathCurve = when (string) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Smooth
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Keyframe
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Full
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Gentle
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Wide
            // Tight is accepted under two names.
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Tight
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Medium
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Loose
            else -> error(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + string)
        }
    }
}
