package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivValue holds: compared with another and hashed; no field of it is read. */
class LeftValue : Hashable {
    fun isEquivalent(other: LeftValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = LeftValue::class.hashCode()
}
