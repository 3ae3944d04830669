package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivTransition holds: compared with another and hashed; no field of it is read. */
class DivChangeTransition : Hashable {
    fun isEquivalent(other: DivChangeTransition?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = DivChangeTransition::class.hashCode()
}
