package unnamed

import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

/** DivKit's stretched item placement; no field of it is read. */
class Stretch {
    /** Makes a Stretch of its template and the data. */
    class StretchTemplateResolver(@JvmField val component: GfSlotTable) : TemplateResolver<JSONObject, StretchValueData, Stretch> {
        fun resolveTemplate(context: ParsingContext, template: StretchValueData, data: JSONObject): Stretch = Stretch()

        override fun resolve(context: ParsingContext, template: StretchValueData, data: JSONObject): Stretch =
            resolveTemplate(context, template, data)
    }
}
