package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** The DivKit entity that DivBackground holds: compared with another and hashed; no field of it is read. */
class DivNinePatchBackground : Hashable {
    fun isEquivalent(other: DivNinePatchBackground?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = DivNinePatchBackground::class.hashCode()
}
