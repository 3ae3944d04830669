package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivSealedValue holds: compared with another and hashed; no field of it is read. */
class AlternateValue : Hashable {
    fun matches(other: AlternateValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = AlternateValue::class.hashCode()
}
