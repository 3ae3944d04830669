/*
 * Pairs a Long expression with an expression of any type, and converts between JSON and this model
 * by calling the built-in parser component's expressionPair2Parser in both directions. isEqualTo
 * compares the evaluated values, each pair with its own resolver. hash() instead combines the
 * expression objects themselves and keeps the result in cachedHash after the first call.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver

import org.json.JSONObject

class ExpressionPair2(val first: Expression<Long>, val second: Expression<Any>) : JSONSerializable, Hashable {

    var cachedHash: Int? = null

    /**
     * A null other gives false. Otherwise both sides are evaluated, this pair with resolver and
     * other with otherResolver, and compared with ==. Pairs built from different expressions can
     * therefore be equal when they resolve to the same values.
     */
    fun isEqualTo(other: ExpressionPair2?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return first.evaluate(resolver) == other.first.evaluate(otherResolver) &&
                second.evaluate(resolver) == other.second.evaluate(otherResolver)
    }

    override fun hash(): Int {
        // cachedHash is a public var, so setting it back to null makes the next call recompute the
        // sum.
        cachedHash?.let { return it }
        return (ExpressionPair2::class.hashCode() + first.hashCode() + second.hashCode()).also { cachedHash = it }
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.expressionPair2Parser().value.serialize(builtInParsingContext, this)

    companion object {
        // Delegates to FromJsonFunction, which ends in fromJson below.
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> ExpressionPair2 = FromJsonFunction

        fun fromJson(
            env: ParsingEnvironment,
            json: JSONObject,
        ): ExpressionPair2  = builtInParserComponent.expressionPair2Parser().value.deserialize(env, json)
    }
}
