package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DualValue holds: compared with another and hashed; no field of it is read. */
class Distance : Hashable {
    fun isEquivalent(other: Distance?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = Distance::class.hashCode()
}
