/*
 * Describes a shadow for a Div layout element, holding alpha, blur, color and offset as
 * expressions. Comparison evaluates those expressions against a resolver for each side, while
 * hash() works on the expressions themselves and keeps the sum once computed. Reading and writing
 * JSON both go through the shadow parser of the built-in parser component, so the class holds no
 * field mapping of its own.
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

class DivShadow(
    @JvmField val alpha: Expression<Double>,
    @JvmField val blur: Expression<Long>,
    @JvmField val color: Expression<Int>,
    @JvmField val offset: DualValue
) : JSONSerializable, Hashable {

    @JvmField
    var cachedHash: Int? = null

    fun isEquivalentTo(other: DivShadow?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        // Equality is by resolved values, so shadows built from different expressions still match
        // when they evaluate alike under their own resolvers.
        return alpha.evaluate(resolver) == other.alpha.evaluate(otherResolver)
            && blur.evaluate(resolver) == other.blur.evaluate(otherResolver)
            && color.evaluate(resolver) == other.color.evaluate(otherResolver)
            && offset.isEquivalent(other.offset, resolver, otherResolver)
    }

    override fun hash(): Int {
        // Once set, the stored value is returned on every later call without recomputing.
        cachedHash?.let { return it }
        // Adding the class hash sets this sum apart from other types whose fields hash the same;
        // the order of the terms does not change the result.
        val hash = DivShadow::class.hashCode() + alpha.hashCode() + blur.hashCode() + color.hashCode() + offset.hash()
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        val parser = builtInParserComponent.divShadowParser().value
        return parser.serialize(builtInParsingContext, this)
    }

    companion object {
        @JvmField
        val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.19)
        @JvmField
        val DEFAULT_BLUR: Expression<Long> = Expression.constant(2L)
        @JvmField
        val DEFAULT_COLOR: Expression<Int> = Expression.constant(0xFF000000.toInt())
        
        @JvmField
        val PARSER: (ParsingEnvironment, JSONObject) -> DivShadow = { env, json -> parse(env, json) }

        fun parse(env: ParsingEnvironment,json: JSONObject): DivShadow {
            val parser = builtInParserComponent.divShadowParser().value
            return parser.deserialize(env, json)
        }
    }
}
