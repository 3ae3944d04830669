/*
 * Exposes SerializableEntity parsing as a function object: invoking EntryCreator with an
 * environment and JSON object calls create, which delegates to SerializableEntity.fromJson.
 */
package unnamed

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object EntryCreator : (ParsingEnvironment, JSONObject) -> SerializableEntity {
    fun create(environment: ParsingEnvironment, obj: JSONObject): SerializableEntity {
        return SerializableEntity.fromJson(environment, obj)
    }

    override fun invoke(environment: ParsingEnvironment, obj: JSONObject): SerializableEntity {
        return create(environment, obj)
    }
}
