/*
 * Converts JSON objects to and from DialogTemplate values, choosing between the non-modal and
 * modal variant serializers that the slot table exposes through value. parse reads the "type"
 * string and looks it up among the context's templates. If a DialogTemplate is stored under that
 * name, it becomes the parent: its type replaces the name, and its content is passed to the
 * variant deserializer as the base. toJson has no dispatch key of its own and picks the serializer
 * from the variant's class.
 */
package unnamed

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class DialogSerializer(val dependencies: GfSlotTable) : Serializer<JSONObject, DialogTemplate>, Deserializer<JSONObject, DialogTemplate> {
    override fun deserialize(context: ParsingContext, data: JSONObject): DialogTemplate = parse(context, data)
    override fun serialize(context: ParsingContext, data: DialogTemplate): JSONObject = toJson(context, data)

    fun parse(context: ParsingContext, data: JSONObject): DialogTemplate {
        var type = JsonPropertyParser.readString(context, data, "type")

        // If "type" does not name a stored DialogTemplate, parent is null and the literal type
        // string picks the variant.
        val parent = context.templates[type] as? DialogTemplate

        // For example, "promo" naming a stored Modal template resolves to "modal".
        parent?.type?.let {
            type = it
        }

        // Any other resolved type throws typeMismatch, reporting the key "type" and the offending
        // value.
        return when (type) {
            "non_modal" -> DialogTemplate.NonModal(dependencies.nonModalSerializer.value.deserialize(context, parent?.value as NonModalTemplate?, data))
            "modal" -> DialogTemplate.Modal(dependencies.modalSerializer.value.deserialize(context, parent?.value as ModalTemplate?, data))
            else -> throw typeMismatch(data, "type", type)
        }
    }

    fun toJson(context: ParsingContext, value: DialogTemplate): JSONObject {
        // Only the variant's content is written; its serializer is responsible for emitting the
        // type.
        return when (value) {
            is DialogTemplate.NonModal -> {
                val result: JSONObject = dependencies.nonModalSerializer.value.serialize(context, value.content)
                return result
            }
            is DialogTemplate.Modal -> {
                val result: JSONObject = dependencies.modalSerializer.value.serialize(context, value.content)
                return result
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
