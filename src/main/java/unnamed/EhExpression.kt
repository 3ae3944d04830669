package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that VariantValue holds: compared with another and hashed; no field of it is read. */
class EhExpression : Hashable {
    fun equals(other: EhExpression?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = EhExpression::class.hashCode()
}
