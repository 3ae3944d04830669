package unnamed

private object BottomInsetShape : tob {

    override fun a(size: Long, layoutDirection: ad7, density: nw2): cb9 {
        val overSize = density.c1(vb1.b())
        return cb9.b(tqa(0f, -overSize, Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt()) + overSize))
    }

}
