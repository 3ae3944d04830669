package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

internal class FieldsTemplate(
    field1: Field<Expression<Boolean>?>,
    field2: Field<Expression<Boolean>?>
) : JSONSerializable, JsonTemplate<Fields> {
    val first = field1
    val second = field2

    constructor(env: ParsingEnvironment, parent: FieldsTemplate? = null, topLevel: Boolean = false, json: JSONObject)
        : this(
        Field.nullField(false),
        Field.nullField(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }


    companion object {
        val ALWAYS_TRUE = Expression.constant(true)
        val TEMPLATE_CREATOR: (ParsingEnvironment, JSONObject) -> FieldsTemplate = { env, json ->
            FieldsTemplate(env = env, json = json)
        }
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.fieldsTemplateSerializer().value.serialize(builtInParsingContext, this)
}

class FieldsTemplate2(
    val firstField: Field<*>,
    val secondField: Field<*>,
    val thirdField: Field<*>,
    val fourthField: Field<*>,
    val fifthField: Field<*>
) : JSONSerializable, JsonTemplate<FieldsTemplate2> {

    companion object {
        @JvmStatic
        private val defaultFalse: Expression<Boolean> = Expression.constant(false)

        @JvmStatic
        val creator: (env: ParsingEnvironment, json: JSONObject) -> FieldsTemplate2 =
            { env, json -> FieldsTemplate2(env, json = json) }
    }

    constructor(
        environment: ParsingEnvironment,
        parentTemplate: FieldsTemplate2? = null,
        flag: Boolean = false,
        json: JSONObject
    ) : this(
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.fieldsTemplate2Serializer().value.serialize(
            builtInParsingContext,
            this
        )
    }

}
