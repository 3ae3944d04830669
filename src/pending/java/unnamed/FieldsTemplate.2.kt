package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class FieldsTemplate(
    val firstField: Field<*>,
    val secondField: Field<*>,
    val thirdField: Field<*>,
    val fourthField: Field<*>,
    val fifthField: Field<*>
) : JSONSerializable, JsonTemplate<FieldsTemplate> {

    companion object {
        @JvmStatic
        private val defaultFalse: Expression<Boolean> = Expression.constant(false)

        @JvmStatic
        val creator: (env: ParsingEnvironment, json: JSONObject) -> FieldsTemplate =
            { env, json -> FieldsTemplate(env, json = json) }
    }

    constructor(
        environment: ParsingEnvironment,
        parentTemplate: FieldsTemplate? = null,
        flag: Boolean = false,
        json: JSONObject
    ) : this(
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.M1().value.b(
            builtInParsingContext,
            this
        )
    }

}
