package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver

/** A pivot at a percentage of the size; two are equal when their values evaluate alike. */
class PercentagePivot(@JvmField val value: Expression<Double>) : Hashable {
    fun equals(other: PercentagePivot?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && value.evaluate(resolver) == other.value.evaluate(otherResolver)

    override fun hash(): Int = PercentagePivot::class.hashCode() + value.hashCode()
}
