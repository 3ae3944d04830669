package unnamed

import com.yandex.div.internal.parser.*

/** Makes DivKit's url variable of its template and the data. */
class UrlVariableTemplateResolver(component: GfSlotTable) : TypedVariableTemplateResolver<Any, android.net.Uri>(component, TYPE_HELPER_URI, ANY_TO_URI)
