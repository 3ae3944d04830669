package unnamed

// Measures the content to at least the minimum size from the composition local and centers it.
class MinSizeModifier : jp1, nd7, androidx.compose.ui.e.c() {
    override fun measure_3p2s80s(
        scope: h18,
        measurable: c18,
        constraints: Long
    ): g18 {
        val minimumSize = kp1.a(this, io6.a())
        val sizeValue = minimumSize.l()
        val minSize = c64.g(sizeValue.coerceAtLeast(c64.g(0f)))
        val placeable = measurable.C0(constraints)
        val noConstraints = isAttached() &&
                !minSize.isNaN() &&
                c64.f(minSize, c64.g(0f)) > 0
        val mdpTargetSizePx =
            if (minSize.isNaN()) 0 else scope.c1(minSize)
        val mdpContentWidth =
            if (noConstraints) {
                maxOf(
                    placeable.Z0(),
                    mdpTargetSizePx
                )
            } else {
                placeable.Z0()
            }
        val mdpContentHeight =
            if (noConstraints) {
                maxOf(
                    placeable.N0(),
                    mdpTargetSizePx
                )
            } else {
                placeable.N0()
            }
        return scope.h0(mdpContentWidth, mdpContentHeight) {
            val location_X =
                ((mdpContentWidth -
                        placeable.Z0()) / 2f).d()
            val location_Y =
                ((mdpContentHeight -
                        placeable.N0()) / 2f).d()
            placeable.i(
                location_X,
                location_Y
            )
        }
    }

}
