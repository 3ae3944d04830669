/*
 * Converts background JSON to and from the two Background variants, gradient and radial gradient.
 * Parsing reads "type", lets a matching template replace it, and passes the data and any template
 * content to the converter that provider returns for that kind. Serializing picks the converter by
 * subclass, and the interface overrides only delegate to these two methods.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

internal class BackgroundJsonConverter(private val provider: GfSlotTable) :
    Serializer<JSONObject, Background>, Deserializer<JSONObject, Background> {

    fun parseBackground(context: ParsingContext, data: JSONObject): Background {
        var type = JsonPropertyParser.readString(context, data, "type")
        // The type string is also a template key: if {"type":"card"} names a Background template
        // whose type() is "gradient", parsing goes on as a gradient with that template's content
        // passed along; otherwise the read value stays.
        val templateType = context.templates[type] as? Background
        templateType?.type()?.let { type = it }

        when (type) {
            "gradient" ->
                return Background.Gradient(
                    (provider.gradientParser().value as GradientJsonParser.Converter).resolve(context, templateType?.content() as GradientTemplate?, data)
                )

            "radial_gradient" -> return Background.RadialGradient(
                (provider.radialGradientParser().value as RadialGradientJsonParser.Converter).resolve(context, templateType?.content() as RadialGradientTemplate?, data)
            )
        }

        // Reached for any other type, including one that came from a template.
        throw typeMismatch(data, "type", type)
    }

    fun toJson(context: ParsingContext, value: Background): JSONObject {
        return when (value) {
            is Background.Gradient -> (provider.gradientParser().value as GradientJsonParser.Converter).toJson(context, value.value())
            is Background.RadialGradient -> (provider.radialGradientParser().value as RadialGradientJsonParser.Converter).toJson(context, value.value())
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun deserialize(context: ParsingContext, value: JSONObject): Background {
        return parseBackground(context, value)
    }

    override fun serialize(context: ParsingContext, value: Background): JSONObject {
        return toJson(context, value)
    }
}
