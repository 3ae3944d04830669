package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver

import org.json.JSONObject

/**
 * Holds exactly one of three wrapped values; comparison, hashing and serialization go by variant.
 */
sealed class JsonExpressionValue : JSONSerializable, Hashable {
    @JvmField
    // hash caching
    internal var hashCache: Int? = null

    fun matches(comparable: JsonExpressionValue?, resolver: ExpressionResolver, comparableResolver: ExpressionResolver): Boolean {
        return comparable != null && when (this) {
            is ConditionValue -> this.condition.matches(comparable.unwrap() as? ExpressionCondition, resolver, comparableResolver)
            is ExpressionValue -> this.expression.matches(comparable.unwrap() as? ExpressionDouble, resolver, comparableResolver)
            is ColorValue -> this.color.matches(comparable.unwrap() as? ExpressionColor, resolver, comparableResolver)
        }
    }

    fun unwrap(): Any {
        return when (this) {
            is ConditionValue -> this.condition
            is ExpressionValue -> this.expression
            is ColorValue -> this.color
        }
    }

    override fun hash(): Int {
        hashCache?.let { return it }

        return (this::class.hashCode() + when (this) {
            is ConditionValue -> this.condition.hash()
            is ExpressionValue -> this.expression.hash()
            is ColorValue -> this.color.hash()
        }).also { hashCache = it }
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.jsonExpressionValueParser().value
        .serialize(builtInParsingContext, this)

    class ExpressionValue(val expression: ExpressionDouble) : JsonExpressionValue()
    class ColorValue(val color: ExpressionColor) : JsonExpressionValue()
    class ConditionValue(val condition: ExpressionCondition) : JsonExpressionValue()

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> JsonExpressionValue = { env, json ->
            fromJson(env, json)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): JsonExpressionValue =
            builtInParserComponent.jsonExpressionValueParser().value.deserialize(env, json)
    }
}
