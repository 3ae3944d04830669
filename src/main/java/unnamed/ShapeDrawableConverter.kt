/*
 * Converts JSON to and from ShapeDrawableTemplate for its one supported type, shape_drawable,
 * delegating field handling to the resolver held by templateProvider.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class ShapeDrawableConverter(
    private val templateProvider: GfSlotTable
) : Serializer<JSONObject, ShapeDrawableTemplate>, Deserializer<JSONObject, ShapeDrawableTemplate> {

    /**
     * The type string may name a registered template. In that case the template's own type chooses
     * the branch, and its value becomes the parent that the resolver combines with data. Any other
     * type throws a type mismatch on the type key.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): ShapeDrawableTemplate {
        val templateType = JsonPropertyParser.readString(context, data, "type")
        val parentTemplate = context.templates[templateType] as? ShapeDrawableTemplate
        return when (val type = parentTemplate?.type() ?: templateType) {
            "shape_drawable" -> ShapeDrawableTemplate.ShapeDrawableValue(
                (templateProvider.shapeDrawableTemplateResolver.value as ShapeDrawableTemplateResolver)
                    .deserialize(context, parentTemplate?.value() as ShapeDrawableTemplateParent?, data)
            )
            else -> throw typeMismatch(data, "type", type)
        }
    }

    /**
     * Only the ShapeDrawableValue case is written out. Its inner template goes to the same
     * resolver used for reading.
     */
    override fun serialize(context: ParsingContext, value: ShapeDrawableTemplate): JSONObject {
        return when (value) {
            is ShapeDrawableTemplate.ShapeDrawableValue ->
                (templateProvider.shapeDrawableTemplateResolver.value as ShapeDrawableTemplateResolver)
                    .serialize(context, value.shapeTemplate())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
