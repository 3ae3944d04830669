package unnamed

import com.yandex.div.internal.parser.*

/** Makes DivKit's integer variable of its template and the data. */
class IntegerVariableTemplateResolver(component: GfSlotTable) : TypedVariableTemplateResolver<Number, Long>(component, TYPE_HELPER_INT, NUMBER_TO_INT)
