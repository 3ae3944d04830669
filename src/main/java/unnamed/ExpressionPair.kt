/*
 * Pairs a numeric expression with a boolean expression. Equivalence is checked by evaluating both,
 * and JSON reading and writing go through builtInParserComponent's expressionPairParser. The hash
 * is computed on first use and then reused.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionPair(
    @JvmField val count: Expression<Number>,
    @JvmField val enabled: Expression<Boolean>
) : JSONSerializable, Hashable {

    @JvmField
    var hashCache: Int? = null

    fun isEquivalent(other: ExpressionPair?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        // Each side is evaluated with its own resolver. Counts are compared after toInt, so 2.7
        // and 2.2 both become 2 and match.
        return other != null &&
                count.evaluate(resolver).toInt() == other.count.evaluate(otherResolver).toInt() &&
                enabled.evaluate(resolver) == other.enabled.evaluate(otherResolver)
    }

    /**
     * The first call sums the class hash and both expression hashes and stores the result in
     * hashCache. Setting hashCache back to null forces a new computation.
     */
    override fun hash() = hashCache ?: (this::class.hashCode() + count.hashCode() + enabled.hashCode()).also { hashCache = it }

    override fun writeToJSON() = builtInParserComponent.expressionPairParser().value.serialize(builtInParsingContext, this)

    companion object {

        @JvmField
        val ALWAYS_TRUE: Expression<Boolean> = Expression.constant(true)

        @JvmField
        val CREATOR: Function2<ParsingEnvironment, JSONObject, ExpressionPair> = ExpressionPair::fromJson

        fun fromJson(environment: ParsingEnvironment, json: JSONObject): ExpressionPair =
            builtInParserComponent.expressionPairParser().value.deserialize(environment, json)

    }

}
