package unnamed

fun packSize(width: Float, height: Float): Long {
    val widthBits = width.toRawBits().toLong()
    return PackedSize.of((height.toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32))
}

fun toCenterOffset(center: Long): Long {
    val packedValue = center
    val x = Float.fromBits((packedValue shr 32).toInt()) / 2.0f
    val y = Float.fromBits((packedValue and 0xFFFFFFFF).toInt()) / 2.0f
    // x goes into the high 32 bits, y into the low 32 bits
    return PackedOffset.pack((y.toRawBits().toLong() and 0xFFFFFFFFL) or (x.toRawBits().toLong() shl 32))
}

fun toTransform(bounds: Long): RectBounds {
    return RectBuilders.fromOffsetAndSize(PackedOffset.Zero, bounds)
}
