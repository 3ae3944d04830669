/*
 * Wraps a type name and an optional JSON payload; reading and writing go through the built-in
 * serializableEntityParser, and CREATOR exposes fromJson through EntryCreator's function object.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class SerializableEntity(val type: String, val json: JSONObject?) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    /**
     * Both resolvers are ignored; entities match only when the other is non-null and both type and
     * json compare equal.
     */
    fun isEquivalentTo(other: SerializableEntity?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        val other = other ?: return false
        return type == other.type && json == other.json
    }

    override fun hash(): Int {
        // The hash is computed once and reused on later calls.
        cachedHash?.let { return it }

        // Sums the class hash, the type hash and the json hash, using 0 for a null payload.
        val result = SerializableEntity::class.hashCode() + type.hashCode() + (json?.hashCode() ?: 0)
        cachedHash = result
        return result
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> SerializableEntity = EntryCreator

        fun fromJson(environment: ParsingEnvironment, json: JSONObject): SerializableEntity {
            return builtInParserComponent.serializableEntityParser().value.deserialize(environment, json)
        }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.serializableEntityParser().value.serialize(builtInParsingContext, this)
    }
}
