package unnamed

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

internal class PivotSerializer(val item: GfSlotTable): Serializer<JSONObject, Pivot>, Deserializer<JSONObject, Pivot> {
    override fun deserialize(context: ParsingContext, input: JSONObject): Pivot {
        return parse(context, input)
    }

    override fun serialize(context: ParsingContext, input: Pivot): JSONObject {
        return write(context, input)
    }

    fun parse(context: ParsingContext, data: JSONObject): Pivot {
        val discriminatorValue: String? = JsonPropertyParser.readOptionalString(context, data, "type") ?: "pivot-fixed"

        when (discriminatorValue) {
            "pivot-fixed" -> {
                val pivot = item.pivotFixedParser.value
                return Pivot.Fixed(pivot.parse(context, data))
            }
            "pivot-percentage" -> {
                val pivot = item.pivotPercentageParser.value
                return Pivot.Percentage(pivot.parse(context, data))
            }
            else -> {
                val template: EntityTemplate<*>? = context.templates.getOrThrow(discriminatorValue!!, data)
                if (template is PivotTemplate) {
                    val pivot = item.pivotTemplateResolver.value
                    return pivot.resolve(context, template, data)
                }
                throw typeMismatch(data, "type", discriminatorValue)
            }
        }
    }

    fun write(context: ParsingContext, value: Pivot): JSONObject {
        return when (value) {
            is Pivot.Fixed -> {
                val pivot = item.pivotFixedParser.value
                pivot.write(context, value.value)
            }
            is Pivot.Percentage -> {
                val pivot = item.pivotPercentageParser.value
                pivot.write(context, value.value)
            }
        }
    }
}
