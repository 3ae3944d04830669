/*
 * Wraps an Int as a typed flag with four constants, zero through three.
 */
package unnamed

@JvmInline
value class CaptureFlags(val value: Int) {
    companion object {
        val first = CaptureFlags(0)
        val second = CaptureFlags(1)
        val third = CaptureFlags(2)
        val fourth = CaptureFlags(3)
    }
}
