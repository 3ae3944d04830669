package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import org.json.JSONObject

class DualValue(
    @JvmField val first: Distance,
    @JvmField val second: Distance
) : JSONSerializable, Hashable {
    @JvmField
    var hashCache: Int? = null

    fun isEquivalent(
        other: DualValue?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean =
        other != null && first.isEquivalent(other.first, resolver, otherResolver) &&
                second.isEquivalent(other.second, resolver, otherResolver)

    override fun hash(): Int {
        val current = hashCache
        return if (current != null) {
            current
        } else {
            val result = DualValue::class.hashCode() + first.hash() + second.hash()
            hashCache = result
            result
        }
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.dualValueParser().value.serialize(builtInParsingContext, this)

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> DualValue =
            { environment, json -> fromJson(environment, json) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DualValue =
            builtInParserComponent.dualValueParser().value.deserialize(env, json)
    }

}
