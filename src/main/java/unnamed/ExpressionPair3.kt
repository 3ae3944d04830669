/*
 * Holds two expressions around a nested spec. It compares instances by the values their
 * expressions resolve to, caches a structural hash, and hands JSON reading and writing to the
 * built-in expressionPair3Parser.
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

class ExpressionPair3(
    @JvmField val firstExpression: Expression<*>,
    @JvmField val nestedValue: NestedSpec,
    @JvmField val secondExpression: Expression<*>
) : JSONSerializable, Hashable {

    /**
     * Memoized result of hash(): null until the first call, after which hash() returns it without
     * recomputing.
     */
    @JvmField
    var hashCache: Int? = null

    /**
     * Each side is evaluated with its own resolver, in field order, and the check stops at the
     * first mismatch. A null other gives false.
     */
    fun isSameAs(other: ExpressionPair3?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        return when {
            other == null -> false
            firstExpression.evaluate(resolver) != other.firstExpression.evaluate(otherResolver) -> false
            !nestedValue.isSameAs(other.nestedValue, resolver, otherResolver) -> {
                false
            }
            secondExpression.evaluate(resolver) != other.secondExpression.evaluate(otherResolver) -> false
            else -> true
        }
    }

    /**
     * Sums the class hash, both expressions' object hashCode and the nested hash(), wrapping on
     * Int overflow. It hashes the expression objects, not their evaluated values.
     */
    override fun hash(): Int {
        return hashCache ?: (
                ExpressionPair3::class.hashCode() + firstExpression.hashCode() + nestedValue.hash() + secondExpression.hashCode()
                ).also { hashCache = it }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.expressionPair3Parser().value.serialize(builtInParsingContext, this)
    }

    companion object {

        /**
         * Lambda with the same shape as parse, so it can be passed where a factory is expected.
         */
        @JvmField
        val CREATOR = { env: ParsingEnvironment, it: JSONObject ->
            ExpressionPair3.parse(env, it)
        }

        fun parse(env: ParsingEnvironment, json: JSONObject): ExpressionPair3 {
            return builtInParserComponent.expressionPair3Parser().value.deserialize(env, json)
        }
    }
}
