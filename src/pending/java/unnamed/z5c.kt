/*
 * Draw step for one fixed packed color: value is used unchanged only when alpha is exactly 1f,
 * otherwise a copy derived with alpha. It then clears p.l() if set. Equality and hashing go
 * through ne1.
 */
package unnamed

class z5c(val value: Long) : iq0(null) {
    override fun a(size: Long, p: ag9, alpha: Float) {
        p.b(1f)
        val colorOut: Long = if (alpha == 1.0f) {
            value
        } else {
            // copy of the color with only the alpha replaced
            ne1.m(value, ne1.p(value) * alpha, 0.0f, 0.0f, 0.0f, 14, null)
        }
        p.h(colorOut)
        if (p.l() != null) {
            p.t(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is z5c) return false
        return ne1.o(value, other.value)
    }

    override fun hashCode(): Int = ne1.u(value)

    override fun toString(): String = "SolidColor(value=${ne1.v(value)})"
}
