package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class TemplateValue(@JvmField val field: Field<Expression<Boolean>>) : JSONSerializable, JsonTemplate<Any> {

    constructor(
        env: ParsingEnvironment,
        parent: TemplateValue? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(Field.nullField<Expression<Boolean>>(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.templateValueSerializer().value
            .serialize(builtInParsingContext, this)
    }

    companion object {
        @JvmField
        val alwaysTrue: Expression<Boolean> = Expression.constant(true)

        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> TemplateValue = { env, json ->
            TemplateValue(env, json = json)
        }
    }
}
