/*
 * Named chromaticity coordinates stored as WhitePoint (x, y) pairs, plus a three-value XYZ
 * reference white.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.WhitePoint

object WhitePoints {

    val daylight = WhitePoint(0.31006f, 0.31616f)
    val coolWhite = WhitePoint(0.34567f, 0.35850f)
    val tungsten = WhitePoint(0.32168f, 0.33767f)
    val northSky = WhitePoint(0.31271f, 0.32902f)

    private val whitePoint1 = WhitePoint(0.44757f, 0.40745f)
    private val whitePoint2 = WhitePoint(0.34842f, 0.35161f)
    /**
     * Builds a new array on every read, so callers may change it; referenceWhiteXyz is one shared
     * array whose contents any caller can change.
     */
    val referenceWhiteXyzCopy get() = floatArrayOf(0.964212f, 1.0f, 0.825188f)

    private val whitePoint5 = WhitePoint(0.33242f, 0.34743f)
    private val whitePoint8 = WhitePoint(0.29902f, 0.31485f)
    private val whitePoint9 = WhitePoint(0.33333f, 0.33333f)
    val referenceWhiteXyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)
}
