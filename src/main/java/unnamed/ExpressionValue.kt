/*
 * Wraps one `Expression<Double>` and hands JSON reading and writing to the built-in
 * `expressionValueParser`. Equivalence compares the numbers the two expressions evaluate to, each
 * under its own resolver. The hash, by contrast, is built from the expression object itself and is
 * cached after the first call.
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

class ExpressionValue(@JvmField val value: Expression<Double>) : JSONSerializable, Hashable {
    @JvmField
    var hashCache: Int? = null

    /**
     * Two different expressions that evaluate to the same number count as equivalent; because the
     * comparison is on primitive doubles, 0.0 equals -0.0 and NaN never equals anything.
     */
    fun isEquivalent(
        other: ExpressionValue?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean = other != null &&
            value.evaluate(resolver).toDouble() == other.value.evaluate(otherResolver).toDouble()

    override fun hash(): Int {
        val current = hashCache
        return if (current != null) {
            current
        } else {
            // Uses the expression's `hashCode`, not its evaluated value, so the hash does not
            // change with resolver state.
            val result = ExpressionValue::class.hashCode() + value.hashCode()
            hashCache = result
            result
        }
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.expressionValueParser().value.serialize(builtInParsingContext, this)

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> ExpressionValue =
            { environment, json -> fromJson(environment, json) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): ExpressionValue =
            builtInParserComponent.expressionValueParser().value.deserialize(env, json)
    }

}
