package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class NumericExpressionValue(
    val value: Expression<Number>
): JSONSerializable, Hashable {

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = NumericExpressionValue::class.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }

    fun valueEquals(
        other: NumericExpressionValue?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        val other = other ?: return false
        if (value.evaluate(resolver).toDouble() != other.value.evaluate(otherResolver).toDouble()) return false

        return true
    }

    private var cachedHash: Int? = null

    companion object {
        @JvmField
        val parser: (ParsingEnvironment, JSONObject) -> NumericExpressionValue = { env: ParsingEnvironment, it: JSONObject ->
            parse(env, it)
        }

        fun parse(env: ParsingEnvironment, json: JSONObject): NumericExpressionValue {
            val readerComponent = builtInParserComponent.numericExpressionValueParser().value
            return readerComponent.deserialize(env, json)
        }
    }

    override fun writeToJSON(): JSONObject {
        val writerComponent = builtInParserComponent.numericExpressionValueParser().value
        return writerComponent.serialize(builtInParsingContext, this)
    }
}
