package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivSealedValue holds: compared with another and hashed; no field of it is read. */
class IdValue : Hashable {
    fun matches(other: IdValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = IdValue::class.hashCode()
}
