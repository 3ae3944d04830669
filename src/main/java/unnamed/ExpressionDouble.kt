package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that JsonExpressionValue holds: compared with another and hashed; no field of it is read. */
class ExpressionDouble : Hashable {
    fun matches(other: ExpressionDouble?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = ExpressionDouble::class.hashCode()
}
