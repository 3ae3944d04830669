/*
 * Template type for a single JSONSerializable field, written back to JSON through the built-in
 * serializer taken from builtInParserComponent. Construction from JSON through ParserFunction or
 * CREATOR ends in the secondary constructor, which throws UnsupportedOperationException. Instances
 * therefore come only from the primary constructor.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class SerializableTemplate(
    @JvmField val value: Field<JSONSerializable>,
): JsonTemplate<Any>, JSONSerializable {
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.serializableTemplateSerializer().value.serialize(builtInParsingContext, this)
    }

    object ParserFunction: Function2<ParsingEnvironment, JSONObject, SerializableTemplate> {
        fun parse(env: ParsingEnvironment, json: JSONObject): SerializableTemplate {
            // Named arguments select the secondary constructor rather than the primary one.
            return SerializableTemplate(env, json = json)
        }

        override fun invoke(
            env: ParsingEnvironment,
            json: JSONObject
        ): SerializableTemplate {
            return parse(env, json)
        }

    }

    constructor(
        environment: ParsingEnvironment,
        parent: SerializableTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject,
    ): this(value = Field.nullField(false)) {
        // The delegation to a null field runs first, then this throw prevents any instance from
        // being returned.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        @JvmField
        val CREATOR: Function2<ParsingEnvironment, JSONObject, SerializableTemplate> = ParserFunction
    }
}
