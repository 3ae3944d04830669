package unnamed

import com.yandex.div.internal.parser.*

/** Makes DivKit's dict variable of its template and the data. */
class DictVariableTemplateResolver(component: GfSlotTable) : TypedVariableTemplateResolver<org.json.JSONObject, org.json.JSONObject>(component, TYPE_HELPER_DICT, { it })
