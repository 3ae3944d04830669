/*
 * Holds a JSON template with eight untyped fields and turns it back into JSON through the built-in
 * serializer. The JSON-parsing constructor, and the CREATOR factory that calls it, both end by
 * throwing, so instances come only from the primary constructor.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ElementTemplate(
    @JvmField val primaryField: Field<*>,
    @JvmField val secondaryField: Field<*>,
    @JvmField val thirdField: Field<*>,
    @JvmField val fourthField: Field<*>,
    @JvmField val fifthField: Field<*>,
    @JvmField val sixthField: Field<*>,
    @JvmField val seventhField: Field<*>,
    @JvmField val eighthField: Field<*>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    constructor(
        env: ParsingEnvironment,
        parent: ElementTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject,
    ) : this(
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
    ) {
        // The delegation above runs first, so all eight fields are set to null fields before the
        // exception leaves; env, parent, topLevel and json are never read.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> ElementTemplate = { env, json ->
            ElementTemplate(env, json = json)
        }
    }

    /**
     * Fetches the element template serializer from the built-in component through value and
     * serializes this object with the built-in parsing context.
     */
    override fun writeToJSON(): JSONObject = builtInParserComponent.elementTemplateSerializer().value.serialize(
        builtInParsingContext,
        this
    )
}
