package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** DivKit's pivot of a transformation on one axis, as DivPivotPercentage holds it: a fixed place or a percentage of the size. */
sealed class PivotSpec : Hashable {
    class Fixed(@JvmField val value: FixedPivot) : PivotSpec()
    class Percentage(@JvmField val value: PercentagePivot) : PivotSpec()

    fun equals(other: PivotSpec?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = when (this) {
        is Fixed -> other is Fixed && value.equals(other.value, resolver, otherResolver)
        is Percentage -> other is Percentage && value.equals(other.value, resolver, otherResolver)
    }

    override fun hash(): Int = this::class.hashCode() + when (this) {
        is Fixed -> value.hash()
        is Percentage -> value.hash()
    }
}
