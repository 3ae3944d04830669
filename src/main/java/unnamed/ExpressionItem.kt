package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that ListExpressionValue holds: compared with another and hashed; no field of it is read. */
class ExpressionItem : Hashable {
    fun valueEquals(other: ExpressionItem?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = ExpressionItem::class.hashCode()
}
