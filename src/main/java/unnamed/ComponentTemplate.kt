/*
 * Wraps one template field holding a string expression and turns itself into JSON by handing
 * itself to the built-in component template serializer. Instances come from the primary
 * constructor, since the JSON-taking constructor throws before it returns, and CREATOR calls into
 * that constructor.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

internal class ComponentTemplate(
    @JvmField
    val templateField: Field<Expression<String>>
) : JSONSerializable, JsonTemplate<Any> {

    constructor(
        env: ParsingEnvironment,
        parent: ComponentTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(Field.nullField(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        // The serializer does all the writing, using the shared built-in parsing context; this
        // class holds no JSON logic of its own.
        return builtInParserComponent.componentTemplateSerializer().value.serializeTemplate(builtInParsingContext, this)
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> ComponentTemplate = { env: ParsingEnvironment, json: JSONObject ->
            ComponentTemplate(env, null, false, json)
        }
    }
}
