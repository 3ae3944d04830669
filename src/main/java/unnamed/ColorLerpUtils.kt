/*
 * Helpers that scale a colour's alpha, interpolate between two foreground styles by a fraction,
 * and substitute a value for a NaN float.
 */
package unnamed

fun withAlpha(color: Long, alpha: Float): Long {
    // A NaN factor or one of 1 or more returns the colour as is; otherwise the alpha is scaled,
    // e.g. 0.8 × 0.5 = 0.4.
    if (alpha.isNaN() || alpha >= 1F) return color
    return ColorOps.copy(color, alpha = ColorOps.alpha(color) * alpha)
}

fun lerpValue(start: ForegroundStyle, stop: ForegroundStyle, fraction: Float): ForegroundStyle {
    if (start is BrushStyle || stop is BrushStyle) {
        if (start is BrushStyle && stop is BrushStyle) {
            return ForegroundStyle.fromBrush(
                DiscreteLerp.lerpDiscrete(start.brush, stop.brush, fraction),
                FloatLerp.lerp(start.alpha, stop.alpha, fraction))
        }
        // Only one side is a brush, so the whole style is picked discretely rather than blended.
        return DiscreteLerp.lerpDiscrete(start, stop, fraction)
    }
    return ForegroundStyle.fromColor(ColorValues.lerp(start.color, stop.color, fraction))
}

public fun Float.replaceIfNaN(block: () -> Float): Float = orIfNaN(block)

private fun Float.orIfNaN(block: () -> Float): Float =
    if (this.isNaN()) block() else this
