/*
 * Converts popups between JSON and the two Popup variants, handing each variant to its own lazily
 * fetched parser from the template provider. Deserializing reads the "type" key first: the two
 * built-in names map straight to a variant, and any other name is looked up among the context's
 * templates and must be a DialogTemplate.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

internal class PopupSerializer(
    private val templateProvider: GfSlotTable
) : Deserializer<JSONObject, Popup>, Serializer<JSONObject, Popup> {
    /**
     * The when is exhaustive over Popup, so a new variant won't compile until it gets a branch
     * here; only the wrapped content is passed on.
     */
    override fun serialize(context: ParsingContext, value: Popup): JSONObject {
        return when (value) {
            is Popup.NonModal -> {
                templateProvider.nonModalParser.value.serialize(context, value.content)
            }
            is Popup.Modal -> {
                templateProvider.modalParser.value.serialize(context, value.content)
            }
        }
    }

    override fun deserialize(context: ParsingContext, input: JSONObject): Popup {
        // Example: {"type":"modal", ...} returns Popup.Modal wrapping what the modal parser reads
        // from the whole object, "type" key included.
        val type: String = JsonPropertyParser.readString(context, input, "type")
        when (type) {
            "non_modal" ->
                return Popup.NonModal(
                    templateProvider.nonModalParser.value.deserialize(context, input)
                )

            "modal" -> return Popup.Modal(templateProvider.modalParser.value.deserialize(context, input))
        }

        val template = context.templates.getOrThrow(type, input)
        if (template is DialogTemplate) {
            return templateProvider.popupTemplateResolver.value.resolve(context, template, input)
        }

        // Reached when the template found under this name is not a DialogTemplate.
        throw typeMismatch(input, "type", type)
    }
}
