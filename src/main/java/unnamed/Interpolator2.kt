package unnamed

/**
 * Maps a [fraction] to another value.
 */
public fun interface Interpolator2 {
    public fun interpolate(fraction: Float): Float
}
