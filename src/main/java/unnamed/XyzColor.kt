/*
 * Converts colors between LinearRgb and a three-component space in three steps: a 3×3 matrix, a
 * piecewise cube-root transfer on each channel, then a second matrix. toRgb undoes those steps in
 * reverse order. registerConverters adds both directions to ConverterRegistry.
 */
package unnamed

/** Three-component color with conversions to and from [LinearRgb]. */
data class XyzColor(val x: Double, override val y: Double, override val z: Double) : ColorModel {

    /** Converts this color to [LinearRgb]. */
    fun toRgb(): LinearRgb {
        // Example: (100, 0, 0) gives a = b = c = inverseF(1.0) = 1, so the result is about
        // (1.0001, 1.0001, 0.9999), close to white.
        val a = inverseF(x * 0.01 + y * 0.000904127 + z * 0.000456344)
        val b = inverseF(x * 0.01 - y * 0.000533159 - z * 0.000269178)
        val c = inverseF(x * 0.01 - z * 0.0058)
        return LinearRgb(
            5.435679 * a - 4.599131 * b + 0.163593 * c,
            -1.16809 * a + 2.327977 * b - 0.159798 * c,
            0.03784 * a - 0.198564 * b + 1.160644 * c
        )
    }

    override fun toString(): String = "$x$y$z)"

    companion object {
        /** Transfer function used by [fromRgb]. */
        private fun toLabF(x: Double): Double {
            // At this threshold the linear branch gives 0.008856 × 24389 / 2700 ≈ 0.08, the
            // threshold inverseF uses, so the two branches meet.
            return if (x <= 0.008856451679035631) {
                x * 24389.0 / 2700.0
            } else {
                MathUtils.cubeRoot(x) * 1.16 - 0.16
            }
        }

        /** Inverse of [toLabF], used by [toRgb]. */
        private fun inverseF(x: Double): Double {
            return if (x <= 0.08) {
                x * 2700.0 / 24389.0
            } else {
                val t = (x + 0.16) / 1.16
                t * t * t
            }
        }

        /** Converts [LinearRgb] to [XyzColor]. */
        fun fromRgb(colorValue: LinearRgb): XyzColor {
            // Each row sums to about 1, so white (1, 1, 1) gives a ≈ b ≈ c ≈ 1 and a result of
            // about (100, −0.0066, −0.0007).
            val a =
                    toLabF(0.32053 * colorValue.r + 0.63692 * colorValue.g + 0.04256 * colorValue.b)
            val b =
                    toLabF(
                            0.161987 * colorValue.r +
                                    0.756636 * colorValue.g +
                                    0.081376 * colorValue.b
                    )
            val c =
                    toLabF(
                            0.017228 * colorValue.r +
                                    0.108660 * colorValue.g +
                                    0.874112 * colorValue.b
                    )
            return XyzColor(
                    37.095 * a + 62.9054 * b - 0.0008 * c,
                    663.4684 * a - 750.5078 * b + 87.0328 * c,
                    63.9569 * a + 108.4576 * b - 172.4152 * c
            )
        }

        fun registerConverters() {
            // Both lambdas cast their argument, so registering an input of another type leads to
            // ClassCastException when converted.
            ConverterRegistry.register(LinearRgb::class, XyzColor::class) { fromRgb(it as LinearRgb) }
            ConverterRegistry.register(XyzColor::class, LinearRgb::class) { (it as XyzColor).toRgb() }
        }
    }
}
