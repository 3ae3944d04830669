/*
 * Template holding two fields of integer-value templates, serialized to JSON through the built-in
 * parser component. Instances come from the primary constructor; the environment-and-JSON
 * constructor builds null fields and then always throws.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PairTemplate(
    @JvmField val first: Field<JsonTemplate<IntegerValue>>,
    @JvmField val second: Field<JsonTemplate<IntegerValue>>
) : JSONSerializable, JsonTemplate<IntegerValue> {

    constructor(
        env: ParsingEnvironment,
        parent: PairTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        first = Field.nullField(false),
        second = Field.nullField(false)
    ) {
        // Runs after the null fields are assigned, so this constructor never returns an instance.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Hands this template to the pair-template serializer with the built-in parsing context.
     */
    override fun writeToJSON() = builtInParserComponent.pairTemplateSerializer().value.serialize(builtInParsingContext, this)
    companion object {
        @JvmField
        val PARSER: (env: ParsingEnvironment, json: JSONObject) -> PairTemplate =
            { env, json -> PairTemplate(env, json = json) }
    }
}
