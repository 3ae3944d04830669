/*
 * Converts PivotSpec values to and from JSON by choosing a parser from the "type" field. Parsing
 * picks the fixed or percentage parser by that field, or else looks the value up as a named
 * template and resolves it. Writing picks the parser from the Kotlin subtype. The parsers are held
 * by the GfSlotTable and fetched through .value on each call.
 */
package unnamed

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

internal class PivotSerializer(val item: GfSlotTable): Serializer<JSONObject, PivotSpec>, Deserializer<JSONObject, PivotSpec> {
    override fun deserialize(context: ParsingContext, input: JSONObject): PivotSpec {
        return parse(context, input)
    }

    override fun serialize(context: ParsingContext, input: PivotSpec): JSONObject {
        return write(context, input)
    }

    fun parse(context: ParsingContext, data: JSONObject): PivotSpec {
        // An absent "type" falls back to "pivot-fixed", so the value is never null when the else
        // branch applies !!.
        val discriminatorValue: String? = JsonPropertyParser.readOptionalString(context, data, "type") ?: "pivot-fixed"

        when (discriminatorValue) {
            "pivot-fixed" -> {
                val pivot = item.pivotFixedParser.value
                return PivotSpec.Fixed(pivot.deserialize(context, data))
            }
            "pivot-percentage" -> {
                val pivot = item.pivotPercentageParser.value
                return PivotSpec.Percentage(pivot.deserialize(context, data))
            }
            else -> {
                // Any other type string is treated as a template id, and getOrThrow fails if no
                // template has that id.
                val template: EntityTemplate<*>? = context.templates.getOrThrow(discriminatorValue!!, data)
                if (template is PivotTemplate) {
                    val pivot = item.pivotTemplateResolver.value
                    return pivot.resolve(context, template, data)
                }
                // Reached when a template exists but is not a PivotTemplate.
                throw typeMismatch(data, "type", discriminatorValue)
            }
        }
    }

    fun write(context: ParsingContext, value: PivotSpec): JSONObject {
        // The when has no else branch, so a new PivotSpec subtype needs its own branch here;
        // template-backed specs are written through whichever parser matches their resolved
        // subtype.
        return when (value) {
            is PivotSpec.Fixed -> {
                val pivot = item.pivotFixedParser.value
                pivot.serialize(context, value.value)
            }
            is PivotSpec.Percentage -> {
                val pivot = item.pivotPercentageParser.value
                pivot.serialize(context, value.value)
            }
        }
    }
}
