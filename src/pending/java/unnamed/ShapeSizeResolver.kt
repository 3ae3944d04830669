package unnamed

fun interface ShapeSizeResolver {
    fun computeSize(shapeSize: Long, density: Density2): Float
}
