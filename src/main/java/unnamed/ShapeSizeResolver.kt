/*
 * Maps a Long shape size and a Density to a Float size.
 */
package unnamed

import androidx.compose.ui.unit.Density

fun interface ShapeSizeResolver {
    fun computeSize(shapeSize: Long, density: Density): Float
}
