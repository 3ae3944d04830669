/*
 * Holds three untyped template fields and turns itself into JSON by handing itself to the config
 * template serializer of the shared built-in parser component. Instances come from the primary
 * constructor. The parsing-shaped constructor sets all three fields to null fields and then always
 * throws.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

class ConfigTemplate(
    @JvmField val firstField: Field<*>,
    @JvmField val secondField: Field<*>,
    @JvmField val thirdField: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * Has the environment, parent, flag and json shape of a parsing constructor, but throws
     * UnsupportedOperationException on every call.
     */
    constructor(
        environment: ParsingEnvironment,
        parent: ConfigTemplate? = null,
        number: Boolean = false,
        json: JSONObject
    ) : this(
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Looks up the serializer from builtInParserComponent on each call and serializes this
     * instance with builtInParsingContext.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.configTemplateSerializer().value.serialize(builtInParsingContext, this)

    companion object {
        val ALWAYS_TRUE = Expression.constant(true)

        val CREATOR: Function2<ParsingEnvironment, JSONObject, ConfigTemplate> = {
                env: ParsingEnvironment, it: JSONObject ->
            ConfigTemplate(env, json = it)
        }
    }
}
