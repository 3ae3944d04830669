/*
 * Single-method callback that hands an implementer a Float pixel amount.
 */
package unnamed

interface PixelsListener {
    fun onPixelsChanged(pixels: Float)
}
