package unnamed

import com.yandex.div.internal.parser.*

/** Makes DivKit's number variable of its template and the data. */
class NumberVariableTemplateResolver(component: GfSlotTable) : TypedVariableTemplateResolver<Number, Double>(component, TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)
