package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivPairValue holds: compared with another and hashed; no field of it is read. */
class DivValueModifier : Hashable {
    fun equalsResolved(other: DivValueModifier?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = DivValueModifier::class.hashCode()
}
