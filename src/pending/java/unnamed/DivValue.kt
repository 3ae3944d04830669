package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class DivValue : JSONSerializable, Hashable {
    var cachedHash: Int? = null

    fun matchesValue(
        other: DivValue?,
        cachedVariableResolver: ExpressionResolver,
        uncachedVariableResolver: ExpressionResolver
    ): Boolean {
        val target = other ?: return false
        return when (this) {
            is Left -> {
                val leftValue = target.unwrap() as? LeftValue
                first.isEquivalent(leftValue, cachedVariableResolver, uncachedVariableResolver)
            }
            is Right -> {
                val expressionValue = target.unwrap() as? ExpressionValue
                second.isEquivalent(expressionValue, cachedVariableResolver, uncachedVariableResolver)
            }
        }
    }

    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) return cached
        var computedHash = this::class.hashCode()
        computedHash += when (this) {
            is Left -> first.hash()
            is Right -> second.hash()
        }
        cachedHash = computedHash
        return computedHash
    }

    fun unwrap(): Any {
        return when (this) {
            is Left -> first
            is Right -> second
        }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divValueParser().value.serialize(builtInParsingContext, this)
    }

    class Left(val first: LeftValue) : DivValue()
    class Right(val second: ExpressionValue) : DivValue()

    companion object {
        val creator: (ParsingEnvironment, JSONObject) -> DivValue = { env, json -> fromJson(env, json) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivValue {
            return builtInParserComponent.divValueParser().value.deserialize(env, json)
        }
    }
}
