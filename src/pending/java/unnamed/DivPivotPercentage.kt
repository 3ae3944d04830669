package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import org.json.JSONObject

class DivPivotPercentage(
    @JvmField val pivotX: PivotSpec,
    @JvmField val pivotY: PivotSpec,
    @JvmField val value: Expression<Double>?,
) : JSONSerializable, Hashable {

    /**
     * Filled on the first hash call; later calls return the stored value.
     */
    private var cachedHash: Int? = null

    /**
     * Expressions are compared by value, each evaluated with its own resolver; two absent values
     * count as equal.
     */
    fun equals(
        other: DivPivotPercentage?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver,
    ): Boolean {
        other ?: return false
        return pivotX.equals(other.pivotX, resolver, otherResolver) &&
            pivotY.equals(other.pivotY, resolver, otherResolver) &&
            value?.evaluate(resolver) == other.value?.evaluate(otherResolver)
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        // Uses the expression's own hashCode rather than its evaluated value, so this can differ
        // from the resolver-based equals.
        val hash = DivPivotPercentage::class.hashCode() + this.pivotX.hash() + this.pivotY.hash() +
            (this.value?.hashCode() ?: 0)
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divPivotPercentageParser().value.serialize(builtInParsingContext, this)
    }

    companion object {
        /**
         * Both defaults place the pivot at 50 percent on their axis.
         */
        @JvmField
        val DEFAULT_PIVOT_X = PivotSpec.Percentage(
            PercentagePivot(
                Expression.constant(50.0)
            )
        )

        @JvmField
        val DEFAULT_PIVOT_Y = PivotSpec.Percentage(
            PercentagePivot(
                Expression.constant(50.0)
            )
        )

        /**
         * Factory form of fromJson for callers that take a parser function.
         */
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivPivotPercentage =
            { environment, json -> fromJson(environment, json) }

        fun fromJson(
            environment: ParsingEnvironment,
            json: JSONObject
        ): DivPivotPercentage {
            return builtInParserComponent.divPivotPercentageParser().value.deserialize(environment, json)
        }
    }
}
