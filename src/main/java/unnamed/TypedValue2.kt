/*
 * Wraps either an expression value or a color value as one JSON-serializable type. Parsing and
 * writeToJSON both go through the built-in typed value parser. The CREATOR lambda exposes parse to
 * callers that pass an environment and a JSON object. Comparison and hashing are dispatched to the
 * wrapped value.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import org.json.JSONObject

sealed class TypedValue2(): JSONSerializable, Hashable {

    /**
     * Filled by the first hash() call and returned unchanged afterwards.
     */
    private var cachedHash: Int? = null

    class ExpressionVariant(val value: ExpressionValue): TypedValue2()
    class ColorVariant(val value: ColorValue3): TypedValue2()

    /**
     * A null argument yields false; an argument of the other variant is cast to null before it
     * reaches the wrapped value's comparison.
     */
    fun isEqualTo(ug: TypedValue2?, resolver: ExpressionResolver, resolver2: ExpressionResolver): Boolean {
        return if (ug == null) false
        else when(this) {
            is ExpressionVariant -> value.isEquivalent((ug.unwrap() as? ExpressionValue), resolver, resolver2)
            is ColorVariant -> value.isEqualTo((ug.unwrap() as? ColorValue3), resolver, resolver2)
        }
    }

    fun unwrap(): Any = when(this) {
        is ExpressionVariant -> value
        is ColorVariant -> value
    }

    companion object TypedValueParser {
        fun parse(environment: ParsingEnvironment, json: JSONObject): TypedValue2 =
            builtInParserComponent.typedValueParser().value.deserialize(environment, json)

        val CREATOR = { env: ParsingEnvironment, jo: JSONObject ->
            parse(env, jo)
        }
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = this::class.hashCode() +
                when(this) {
                    is ExpressionVariant -> value.hash()
                    is ColorVariant -> value.hash()
                }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.typedValueParser().value.serialize(builtInParsingContext, this)
}
