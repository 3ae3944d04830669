/*
 * Bundles the settings for animating a content size change: alignment, a function that maps the
 * full size to a target size, the animation spec and a clip flag. Equality, hashing and toString
 * are all field by field.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/**
 * Describes how content's size should be allowed to change with animation.
 */
class ChangeSize(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: FiniteAnimationSpec<IntSize>,
    val clip: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSize) return false

        if (alignment != other.alignment) return false
        // The size lambda is compared by reference unless its class overrides equals, so two
        // separately created lambdas make instances unequal.
        if (size != other.size) return false
        if (animationSpec != other.animationSpec) return false
        if (clip != other.clip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + clip.hashCode()
        return result
    }

    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, " +
            "clip=$clip)"
}
