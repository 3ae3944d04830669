/*
 * Reads and writes the two-variant text-or-url template as JSON, dispatching on its "type" string
 * to the text or url parser taken from the slot table. Deserializing first looks the type up among
 * the context's registered templates. When a stored template matches, its own type replaces the
 * read one and its value is passed to the variant parser. Serializing picks the same parser from
 * the variant.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

internal class TextOrUrlSerializer(
    private val components: GfSlotTable
) : Serializer<JSONObject, TextOrUrlTemplate>, Deserializer<JSONObject, TextOrUrlTemplate> {

    override fun deserialize(context: ParsingContext, value: JSONObject): TextOrUrlTemplate {
        val json = value
        var type = JsonPropertyParser.readString(context, json, "type")
        val resolved = context.templates.get(type) as? TextOrUrlTemplate
        type = resolved?.type() ?: type

        // For example, "type": "text" with no stored template named text reaches the text branch
        // with a null template. Any other type after lookup ends in a type-mismatch error.
        return when (type) {
            "text" -> TextOrUrlTemplate.Text(
                components.textTemplateParser().value.deserialize(
                    context,
                    resolved?.value() as TextValueTemplate?,
                    json
                )
            )

            "url" -> TextOrUrlTemplate.Url(
                components.urlTemplateParser().value.deserialize(
                    context,
                    resolved?.value() as UrlValueTemplate?,
                    json
                )
            )

            else -> throw typeMismatch(json, "type", type)
        }
    }

    override fun serialize(context: ParsingContext, value: TextOrUrlTemplate): JSONObject {
        return when (value) {
            is TextOrUrlTemplate.Text -> components.textTemplateParser().value.serialize(context, value.content())
            is TextOrUrlTemplate.Url -> components.urlTemplateParser().value.serialize(context, value.content())
        }
    }
}
