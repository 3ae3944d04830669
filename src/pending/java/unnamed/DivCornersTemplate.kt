package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivCornersTemplate(
    val topLeft: Field<Expression<Long>>,
    val topRight: Field<Expression<Long>>,
    val bottomLeft: Field<Expression<Long>>
) : JSONSerializable,
    JsonTemplate<DivCorners> {

    constructor(
        environment: ParsingEnvironment,
        parent: DivCornersTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {

        val DEFAULT_CORNERS = DivCorners(
            topLeft = Expression.constant(10L)
        )

        val CREATOR = { env: ParsingEnvironment, it: JSONObject ->
            DivCornersTemplate(env, json = it)
        }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divCornersTemplateSerializer().value.serialize(builtInParsingContext, this)
    }
}
