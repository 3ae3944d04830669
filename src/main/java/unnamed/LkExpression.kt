package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that VariantValue holds: compared with another and hashed; no field of it is read. */
class LkExpression : Hashable {
    fun equals(other: LkExpression?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = LkExpression::class.hashCode()
}
