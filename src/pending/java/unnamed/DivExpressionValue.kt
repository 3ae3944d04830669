package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivExpressionValue(
    @JvmField val value: Expression<*>
) : JSONSerializable, Hashable {

    @JvmField
    var hash: Int? = null

    fun matchesValue(
        other: DivExpressionValue?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) return false
        val v1 = value.evaluate(resolver)
        val v2 = other.value.evaluate(otherResolver)
        return v1 == v2
    }

    override fun hash(): Int {
        val h = hash
        return h ?: (value.hashCode() + DivExpressionValue::class.hashCode()).also {
            hash = it
        }
    }

    // JSONSerializable
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divExpressionValueParser().value
            .serialize(builtInParsingContext, this)
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivExpressionValue = { env, json -> fromJson(env, json) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivExpressionValue {
            return builtInParserComponent.divExpressionValueParser().value
                .deserialize(env, json)
        }
    }
}
