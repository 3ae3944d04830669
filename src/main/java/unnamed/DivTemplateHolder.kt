/*
 * Wraps a template field as both a JSON-serialisable value and a JSON template, and hands
 * serialisation to the built-in parser component's holder serializer with the built-in parsing
 * context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivTemplateHolder constructor(@JvmField val template: Field<Any>) : JSONSerializable, JsonTemplate<JSONSerializable> {

    constructor(
        env: ParsingEnvironment,
        parent: DivTemplateHolder? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        template = Field.nullField(false)
    ) {
        // Every call through this constructor, including CREATOR and DivTemplateCreator, ends in
        // this exception; only the primary constructor yields a holder.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divTemplateHolderSerializer().value.serialize(builtInParsingContext, this)
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivTemplateHolder = DivTemplateCreator.instance
    }
}
