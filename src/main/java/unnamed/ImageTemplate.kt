/*
 * Holds the template form of an image's properties, each an optional Field wrapping an Expression,
 * and implements JsonTemplate for ImageNode. JSON output is produced by the built-in parser
 * component's image template serializer, not by code in this class. The companion keeps constant
 * default expressions and a creator function that takes a ParsingEnvironment and a JSON object.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ImageTemplate(
    val alpha: Field<Expression<Double>>?,
    val contentAlignmentHorizontal: Field<Expression<HorizontalAlignment>>?,
    val contentAlignmentVertical: Field<Expression<VerticalAlignment>>?,
    val preloadRequired: Field<Expression<Boolean>>?,
    val placeholderColor: Field<Expression<Int>>?,
    val aspectRatio: Field<Expression<Double>>?,
    val previewImage: Field<Expression<String>>?
) : JSONSerializable, JsonTemplate<ImageNode> {

    /**
     * Takes the (env, parent, topLevel, json) shape; parent and topLevel have defaults, so
     * TEMPLATE_CREATOR passes only env and json.
     */
    constructor(env: ParsingEnvironment, parent: ImageTemplate? = null, topLevel: Boolean = false, json: JSONObject) : this(
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        // The serializer is fetched through value on each call and is given the shared built-in
        // parsing context together with this template.
        return builtInParserComponent.imageTemplateSerializer().value.serialize(builtInParsingContext, this)
    }

    /**
     * Constant defaults: fully opaque alpha 1.0, centred content on both axes, no required
     * preload, and FILL scale.
     */
    companion object {
        val DEFAULT_ALPHA = Expression.constant(1.0)
        val DEFAULT_HORIZONTAL_ALIGNMENT = Expression.constant(HorizontalAlignment.CENTER)
        val DEFAULT_VERTICAL_ALIGNMENT = Expression.constant(VerticalAlignment.CENTER)
        val DEFAULT_PRELOAD_REQUIRED = Expression.constant(false)
        val DEFAULT_SCALE = Expression.constant(ImageScale.FILL)

        val TEMPLATE_CREATOR: (ParsingEnvironment, JSONObject) -> ImageTemplate = { env, json ->
            ImageTemplate(env, json = json)
        }
    }
}
