package unnamed

import com.yandex.div.internal.parser.*

/** Makes DivKit's string variable of its template and the data. */
class StrVariableTemplateResolver(component: GfSlotTable) : TypedVariableTemplateResolver<String, String>(component, TYPE_HELPER_STRING, { it }) {
    fun parseVariable(context: com.yandex.div.serialization.ParsingContext, template: TypedVariableTemplate<String>, data: org.json.JSONObject) =
        deserialize(context, template, data)
}
