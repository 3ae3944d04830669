/*
 * Stands as a template type that has no fields and writes itself through builtInParserComponent's
 * templateModelSerializer. The parsing constructor throws on every call, and CREATOR calls that
 * constructor.
 */
package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TemplateModel() : JsonTemplate<TemplateModel>, JSONSerializable {

    constructor(environment: ParsingEnvironment, parent: TemplateModel? = null, withDefaults: Boolean = false, json: JSONObject) : this() {
        // This throws whatever the arguments are, so no instance is built this way.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON() = builtInParserComponent.templateModelSerializer().value.serialize(builtInParsingContext, this)

    companion object {

        // CREATOR uses the throwing constructor with the default parent and withDefaults, so
        // invoking it ends in UnsupportedOperationException.
        @JvmField
        val CREATOR: Function2<ParsingEnvironment, JSONObject, TemplateModel> =
            { environment, json -> TemplateModel(environment, json = json) }

    }

}
