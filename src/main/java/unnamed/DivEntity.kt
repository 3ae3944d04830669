/*
 * Marks a Div JSON entity: writeToJSON passes the entity to the serializer from
 * builtInParserComponent together with the built-in parsing context. Only the no-argument
 * constructor produces an instance.
 */
package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivEntity() : JSONSerializable, JsonTemplate<Any> {

    constructor(
        env: ParsingEnvironment,
        parent: DivEntity? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this() {
        // This throw is unconditional, so CREATOR, which calls this constructor, throws for any
        // env and json.
        throw java.lang.UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divEntitySerializer().value.serialize(builtInParsingContext, this)
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> DivEntity = { env, it -> DivEntity(env, json = it) }
    }
}
