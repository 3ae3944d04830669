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

    override fun writeToJSON(): JSONObject = builtInParserComponent.K0().value.write(builtInParsingContext, this)
}
