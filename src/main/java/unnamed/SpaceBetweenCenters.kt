/*
 * Reads and writes the space_between_centers property as JSON in three ways. A direct parser
 * builds a SpaceBetweenCentersValue. A template parser keeps the raw field in DefaultValueData. A
 * resolver merges such a template with concrete JSON into a SpaceBetweenCentersValue. All three
 * take their expression parsers from the GfSlotTable they receive. Both paths that produce a
 * SpaceBetweenCentersValue substitute the shared FixedSize default of 15 when the field is absent,
 * while templates leave it unset.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride

import org.json.JSONObject

/**
 * The class has no abstract members and acts only as a holder for the nested classes and the
 * shared default.
 */
abstract class SpaceBetweenCenters {

    class SpaceBetweenCentersJsonParser(private val parentComponent: GfSlotTable) :
        Serializer<JSONObject, SpaceBetweenCentersValue>,
        Deserializer<JSONObject, SpaceBetweenCentersValue> {

        override fun deserialize(
            context: ParsingContext,
            data: JSONObject
        ): SpaceBetweenCentersValue {
            // When readOptional yields null, the constant default takes its place, so every value
            // parsed here has a space.
            return SpaceBetweenCentersValue(
                space = JsonPropertyParser.readOptional(
                    context,
                    data,
                    "space_between_centers",
                    parentComponent.expressionConditionJsonEntityParser
                )
                    ?: defaultValue
            )
        }

        override fun serialize(
            context: ParsingContext,
            value: SpaceBetweenCentersValue
        ): JSONObject {
            return JSONObject().apply {
                JsonPropertyParser.write(
                    context,
                    this,
                    "space_between_centers",
                    value.space,
                    parentComponent.expressionConditionJsonEntityParser
                )
                // Both serializers write type "default" next to the property, but none of the
                // deserializers here read it back.
                JsonPropertyParser.write(context, this, "type", "default")
            }
        }
    }

    class SpaceBetweenCentersTemplateParser(private val parentComponent: GfSlotTable) :
        Serializer<JSONObject, DefaultValueData>,
        TemplateDeserializer<JSONObject, DefaultValueData> {

        override fun deserialize(
            context: ParsingContext,
            parent: DefaultValueData?,
            data: JSONObject
        ): DefaultValueData {

            // The override flag is read from the original context before restrictPropertyOverride
            // derives a new one. The captured flag, together with parent?.value, goes to
            // readOptionalField, while the restricted context is passed for the read itself.
            val allowPropertyOverride = context.allowPropertyOverride
            val contextLocal = context.restrictPropertyOverride()

            // No default is applied here, so the template keeps the field exactly as read until
            // the resolver merges it with data.
            return DefaultValueData(
                value = JsonFieldParser.readOptionalField(
                    contextLocal,
                    data,
                    "space_between_centers",
                    allowPropertyOverride,
                    parent?.value,
                    parentComponent.expressionConditionJsonTemplateParser
                )
            )
        }

        override fun serialize(
            context: ParsingContext,
            value: DefaultValueData
        ): JSONObject {
            return JSONObject().apply {
                // writeField uses the template parser, matching how deserialize reads the field,
                // rather than the entity parser used by the direct serializer.
                JsonFieldParser.writeField(
                    context,
                    this,
                    "space_between_centers",
                    value.value,
                    parentComponent.expressionConditionJsonTemplateParser
                )
                JsonPropertyParser.write(context, this, "type", "default")

            }
        }
    }

    class SpaceBetweenCentersTemplateResolver(private val parentComponent: GfSlotTable) :
        TemplateResolver<JSONObject, DefaultValueData, SpaceBetweenCentersValue> {

        override fun resolve(
            context: ParsingContext,
            template: DefaultValueData,
            data: JSONObject
        ): SpaceBetweenCentersValue {
            // resolveOptional uses the template resolver for template.value and the entity parser
            // for data. If neither supplies the field, for example an empty template applied to an
            // empty object, the result is FixedSize with the constant 15.
            return SpaceBetweenCentersValue(
                space = JsonFieldResolver.resolveOptional(
                    context,
                    template.value,
                    data,
                    "space_between_centers",
                    parentComponent.expressionConditionJsonTemplateResolver,
                    parentComponent.expressionConditionJsonEntityParser
                )
                    ?: defaultValue
            )
        }
    }

    companion object {
        /**
         * A single constant expression is shared by every value that falls back to the default.
         */
        private val defaultValue = FixedSize(value = Expression.constant(15L))
    }
}
