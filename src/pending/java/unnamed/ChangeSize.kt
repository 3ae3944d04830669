package unnamed

/**
 * Describes how content's size should be allowed to change with animation.
 */
class ChangeSize(
    val alignment: mg,
    val size: (en6) -> en6,
    val animationSpec: o05<en6>,
    val clip: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSize) return false

        if (alignment != other.alignment) return false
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
