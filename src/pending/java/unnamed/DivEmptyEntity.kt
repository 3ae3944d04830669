package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivEmptyEntity : JSONSerializable, Hashable {

    @JvmField
    var hash: Int? = null

    fun matches(
        other: DivEmptyEntity?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        return other != null
    }

    override fun hash(): Int {
        val h = hash
        return h ?: DivEmptyEntity::class.hashCode().also {
            hash = it
        }
    }

    // JSONSerializable
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divEmptyEntityParser().value
            .serialize(builtInParsingContext, this)
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivEmptyEntity = { env, json -> fromJson(env, json) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivEmptyEntity {
            return builtInParserComponent.divEmptyEntityParser().value
                .deserialize(env, json)
        }
    }
}
