package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivPairTemplate(@JvmField val first: Field<Expression<String>>, @JvmField val second: Field<Expression<Boolean>>) : JSONSerializable, JsonTemplate<Any> {

    constructor(
        env: ParsingEnvironment,
        parent: DivPairTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject,
    ) : this(Field.nullField(false), Field.nullField(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject =
        (builtInParserComponent.showTooltipSerializer().value as ShowTooltipSerializer).writeTemplate(builtInParsingContext, this)

    companion object {
        @JvmField
        val CREATOR = { env: ParsingEnvironment, json: JSONObject -> DivPairTemplate(env, json = json) }
    }
}
