/*
 * Draws a ShapeOutline either with a packed color or with a PaintBrush, dispatching on the
 * subtype. Rectangles go to a rect draw, Rounded outlines without a path go to a round-rect draw
 * with a single radius, and the remaining outlines go to a path draw. The private extensions at
 * the end pack two floats into one Long, with the first float's raw bits in the upper 32 bits and
 * the second's in the lower 32.
 */
package unnamed

/**
 * Draw [ShapeOutline] with given fill [color]
 */
fun DrawingScope.drawOutlineWithColor(
    outline: ShapeOutline,
    color: Long,
    alpha: Float = 1.0f,
    style: DrawingStyle = EmptyState,
    colorFilter: ColorFilterHolder? = null,
    blendMode: Int = DrawingScope.defaultBlendMode()
) = when (outline) {
    is ShapeOutline.Rectangle ->
        drawRectWithColor(
            color,
            outline.rect.topLeft,
            outline.rect.size,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    is ShapeOutline.Rounded ->
        when (val path = outline.path) {
            // Only the top-left x radius reaches this call, so corners with differing radii are
            // drawn uniform.
            null -> drawRoundRectWithColor(
                color,
                outline.roundRect.cornerTopLeft,
                outline.roundRect.roundRectSize,
                outline.roundRect.uniformCornerRadius,
                style,
                alpha,
                colorFilter,
                blendMode
            )
            else -> drawPathWithColor(
                path,
                color,
                alpha,
                style,
                colorFilter,
                blendMode
            )
        }
    is ShapeOutline.Generic ->
        drawPathWithColor(
            outline.path,
            color,
            alpha,
            style,
            colorFilter,
            blendMode
        )
}

/**
 * Draw [ShapeOutline] with given [PaintBrush]
 */
fun DrawingScope.drawOutline(
    outline: ShapeOutline,
    brush: PaintBrush,
    alpha: Float = 1.0f,
    style: DrawingStyle = EmptyState,
    colorFilter: ColorFilterHolder? = null,
    blendMode: Int = DrawingScope.defaultBlendMode()
) = when (outline) {
    is ShapeOutline.Rectangle ->
        drawRectWithBrush(
            brush,
            outline.rect.topLeft,
            outline.rect.size,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    is ShapeOutline.Rounded ->
        when (val path = outline.path) {
            // Same rule as the color variant: a Rounded outline with no path is drawn as a round
            // rect with one uniform radius.
            null -> drawRoundRectWithBrush(
                brush,
                (outline as ShapeOutline.Rounded).roundRect.cornerTopLeft,
                outline.roundRect.roundRectSize,
                outline.roundRect.uniformCornerRadius,
                alpha,
                style,
                colorFilter,
                blendMode
            )
            else -> drawPathWithBrush(
                path,
                brush,
                alpha,
                style,
                colorFilter,
                blendMode
            )
        }
    is ShapeOutline.Generic ->
        drawPathWithBrush(
            outline.path,
            brush,
            alpha,
            style,
            colorFilter,
            blendMode
        )
}

/**
 * Width goes in the high half and height in the low half. For example, left 10, right 30, top 5,
 * bottom 15 gives 20f and 10f, which packs to 0x41A0000041200000. The mask is needed because
 * toLong sign-extends the bits of a negative float, which would overwrite the high half.
 */
private val RectBounds.size: Long
    get() = SizeKt.fromBits((right - left).toRawBits().toLong() shl 32 or ((bottom - top).toRawBits().toLong() and 0xffffffffL))
/**
 * Packs left into the high 32 bits and top into the low 32 bits.
 */
private val RectBounds.topLeft: Long
    get() = PackedOffset.fromBits(left.toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 0xffffffffL))
/**
 * Uses the same packing as RectBounds.topLeft.
 */
private val RoundedRect.cornerTopLeft: Long
    get() = PackedOffset.fromBits(left.toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 0xffffffffL))
/**
 * Packs width high and height low.
 */
private val RoundedRect.roundRectSize: Long
    get() = SizeKt.fromBits(width.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xffffffffL))

// Both radii are taken from the x radius of the top-left corner
private val RoundedRect.uniformCornerRadius: Long
    get() {
        // The upper 32 bits of topLeftCornerRadius hold the x radius as raw float bits.
        val radiusX = Float.fromBits((topLeftCornerRadius shr 32).toInt())
        return PackedCornerRadius.fromBits(radiusX.toRawBits().toLong() shl 32 or (radiusX.toRawBits().toLong() and 0xffffffffL))
    }
