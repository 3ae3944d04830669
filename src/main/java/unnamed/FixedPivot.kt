package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** DivKit's fixed pivot, which PivotSpec holds: compared with another and hashed; no field of it is read. */
class FixedPivot : Hashable {
    fun equals(other: FixedPivot?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = other != null

    override fun hash(): Int = FixedPivot::class.hashCode()
}
