/*
 * Holds seven gesture flags and gives them value semantics. By default pan, zoom, rotate and
 * scroll are enabled, while fling, drag and tap are disabled. equals compares every flag, hashCode
 * mixes the same flags, and toString prints them in declaration order.
 */
package unnamed

class GestureOptions(
    val allowPan: Boolean = true,
    val allowZoom: Boolean = true,
    val allowRotate: Boolean = true,
    val allowScroll: Boolean = true,
    val allowFling: Boolean = false,
    val allowDrag: Boolean = false,
    val allowTap: Boolean = false
) {
    /**
     * Compares the flags in declaration order and stops at the first difference; an object of any
     * other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GestureOptions) return false
        if (allowPan != other.allowPan) return false
        if (allowZoom != other.allowZoom) return false
        if (allowRotate != other.allowRotate) return false
        if (allowScroll != other.allowScroll) return false
        if (allowFling != other.allowFling) return false
        if (allowDrag != other.allowDrag) return false
        return allowTap == other.allowTap
    }

    override fun hashCode(): Int {
        // Folds the Boolean hashes with multiplier 31 in declaration order, so equal options
        // always hash equally.
        var result = allowPan.hashCode()
        result = 31 * result + allowZoom.hashCode()
        result = 31 * result + allowRotate.hashCode()
        result = 31 * result + allowScroll.hashCode()
        result = 31 * result + allowFling.hashCode()
        result = 31 * result + allowDrag.hashCode()
        result = 31 * result + allowTap.hashCode()
        return result
    }

    /**
     * Alternates a label segment with each flag value, then ends with a closing parenthesis.
     */
    override fun toString(): String = buildString {
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(allowPan)
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(allowZoom)
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(allowRotate)
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(allowScroll)
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(allowFling)
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(allowDrag)
        append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        append(allowTap)
        append(")")
    }
}
