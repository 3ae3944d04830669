/*
 * Describes a rounded shape with an expression radius, a nested shape and an expression color,
 * built on the DivKit json and serialization APIs. equalsResolved compares two instances by their
 * evaluated values rather than by their expressions. hash() is computed once and memoized. JSON
 * parsing and writing both go through roundedShapeParser from the built-in parser component.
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

class RoundedShape(
    val radius: Expression<Long>,
    val shape: NestedSpec,
    val color: Expression<Int>,
) : JSONSerializable, Hashable {

    /**
     * Null until hash() first runs, then reused; the properties are vals.
     */
    private var _hash: Int? = null

    /**
     * Each side is evaluated with its own resolver, so different expressions compare equal when
     * they resolve to the same values. Comparison stops at the first mismatch.
     */
    fun equalsResolved(other: RoundedShape?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return radius.evaluate(resolver) == other.radius.evaluate(otherResolver) &&
                shape.equalsResolved(other.shape, resolver, otherResolver) &&
                color.evaluate(resolver) == other.color.evaluate(otherResolver)
    }

    override fun hash(): Int {
        var result = _hash
        if (result != null) {
            return result
        }
        // A sum of component hashes; radius and color contribute their Expression hashCode, not
        // evaluated values.
        result = RoundedShape::class.hashCode() +
                radius.hashCode() +
                shape.hash() +
                color.hashCode()
        _hash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.roundedShapeParser().value.serialize(builtInParsingContext, this)
    }

    companion object {

        /**
         * Adapts fromJson to a function value for callers that take a parser lambda.
         */
        val PARSER: (ParsingEnvironment, JSONObject) -> RoundedShape = { environment, it ->
            fromJson(environment, it)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): RoundedShape {
            return builtInParserComponent.roundedShapeParser().value.deserialize(env, json)
        }
    }
}
