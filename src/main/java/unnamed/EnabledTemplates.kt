/*
 * Reads, writes and resolves a single optional boolean expression stored under "is_enabled", which
 * defaults to a constant true. EnabledJsonConverter works on plain JSON. EnabledTemplateConverter
 * reads the same field as a template value that can inherit from a parent template.
 * EnabledTemplateResolver merges that template field with instance data to produce the final
 * EnabledValue, so the template path runs converter first and resolver second.
 */
package unnamed

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

abstract class EnabledTemplates {
    class EnabledJsonConverter(private val helper: GfSlotTable) : Serializer<JSONObject, EnabledValue>, Deserializer<JSONObject, EnabledValue> {
        /**
         * A missing field yields DEFAULT_ENABLED, and the elvis is a second fallback in case the
         * reader returns null. A plain JSON object without "is_enabled" therefore resolves to
         * enabled.
         */
        override fun deserialize(context: ParsingContext, model: JSONObject) = EnabledValue(
            JsonExpressionParser.readOptionalExpression(context, model, FIELD_IS_ENABLED, TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, DEFAULT_ENABLED)
                ?: DEFAULT_ENABLED
        )

        override fun serialize(context: ParsingContext, value: EnabledValue) = JSONObject().apply {
            
            JsonExpressionParser.writeExpression(context, this, FIELD_IS_ENABLED, value.isEnabled)
        }
    }

    class EnabledTemplateConverter(private val helper: GfSlotTable) : Serializer<JSONObject, TemplateValue>, TemplateDeserializer<JSONObject, TemplateValue> {
        override fun deserialize(context: ParsingContext, template: TemplateValue?, json: JSONObject): TemplateValue {
            // The override flag is taken from the caller's context before the restricted context
            // is derived, so the caller's setting, not the restricted one, decides whether this
            // template may override its parent.
            val allowOverride = context.allowPropertyOverride
            val strictConext = context.restrictPropertyOverride()
            return TemplateValue(
                JsonFieldParser.readOptionalFieldWithExpression(strictConext, json, FIELD_IS_ENABLED, TYPE_HELPER_BOOLEAN, allowOverride, template?.field, ANY_TO_BOOLEAN)
            )
        }

        override fun serialize(context: ParsingContext, template: TemplateValue) = JSONObject().apply {
            
            JsonFieldParser.writeExpressionField(context, this, FIELD_IS_ENABLED, template.field)
        }
    }

    class EnabledTemplateResolver(private val helper: GfSlotTable) : TemplateResolver<JSONObject, TemplateValue, EnabledValue> {
        override fun resolve(context: ParsingContext, template: TemplateValue, data: JSONObject): EnabledValue {
            // The template's field is combined with the instance data, and the result falls back
            // to true when neither supplies a value.
            return EnabledValue(
                JsonFieldResolver.resolveOptionalExpression(context, template.field, data, FIELD_IS_ENABLED, TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, DEFAULT_ENABLED)
                    ?: DEFAULT_ENABLED
            )
        }
    }

    companion object {
        private val DEFAULT_ENABLED = Expression.constant(true)
        private const val FIELD_IS_ENABLED = "is_enabled"
    }
}
