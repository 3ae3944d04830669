package unnamed

internal object TimeColorSupplier : () -> Any {
    private fun nowNanos(): Long = ColorDefaults.defaultColor()

    override fun invoke(): Any {
        return ne1.i(nowNanos())
    }
}
