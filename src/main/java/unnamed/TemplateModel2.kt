/*
 * Serializes a JSON template through the built-in parser component's templateModel2 serializer.
 * Parsing is not supported: the secondary constructor always throws UnsupportedOperationException,
 * and CREATOR calls it, so CREATOR throws too. Only the no-argument constructor yields an
 * instance.
 */
package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TemplateModel2() : JSONSerializable, JsonTemplate<Any> {

    constructor(
        env: ParsingEnvironment,
        parent: TemplateModel2? = null,
        accessor: Boolean = false,
        json: JSONObject
    ) : this() {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> TemplateModel2 =
            { env, json -> TemplateModel2(env = env, json = json) }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.templateModel2Serializer().value.serialize(builtInParsingContext, this)
    }
}
