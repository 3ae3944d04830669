package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivBackground holds: compared with another and hashed; no field of it is read. */
class DivSolidBackground : Hashable {
    fun isEquivalent(other: DivSolidBackground?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = DivSolidBackground::class.hashCode()
}
