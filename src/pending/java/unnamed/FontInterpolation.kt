package unnamed

/**
 * Interpolates horizontal and vertical bias separately, using the same fraction for both.
 */
fun lerp(
    start: AlignmentBias,
    stop: AlignmentBias,
    fraction: Float,
): AlignmentBias {
    return AlignmentBias(
        horizontalAlignmentBias = Interpolations.lerp(
            start.horizontalAlignmentBias,
            stop.horizontalAlignmentBias,
            fraction,
        ),
        verticalAlignmentBias = Interpolations.lerp(
            start.verticalAlignmentBias,
            stop.verticalAlignmentBias,
            fraction,
        ),
    )
}
