/*
 * Bundles an icon's name, label and drawable, with equality, hashing and text form built from all
 * three fields.
 */
package unnamed

import android.graphics.drawable.Drawable

/**
 * Icon with its name and label.
 */
class IconItem(
    val name: String,
    val label: String,
    val icon: Drawable
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconItem) return false
        if (name != other.name) return false
        if (label != other.label) return false
        // The drawables are compared with Drawable's own equals.
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, folded with the multiplier 31, so items that are
        // equal always hash equally.
        var result = name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins name, label and icon with decoded separator text between and around them.
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + name + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + label +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + icon +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
