package unnamed

import com.yandex.div.internal.parser.*

/** Makes DivKit's color variable of its template and the data. */
class ColorVariableTemplateResolver(component: GfSlotTable) : TypedVariableTemplateResolver<Any, Int>(component, TYPE_HELPER_COLOR, STRING_TO_COLOR_INT)
