package unnamed

import com.yandex.div.internal.parser.*

/** Makes DivKit's boolean variable of its template and the data. */
class BoolVariableTemplateResolver(component: GfSlotTable) : TypedVariableTemplateResolver<Any, Boolean>(component, TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN)
