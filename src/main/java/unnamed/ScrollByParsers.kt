/*
 * Converts scroll-by actions between JSON and objects along three paths. ScrollByJsonParser reads
 * and writes a finished ScrollByAction directly, filling absent optional fields from the companion
 * defaults. ScrollByTemplateParser reads and writes a ScrollByActionTemplate, keeping each field
 * unresolved so it can inherit from a parent template, and applies no defaults.
 * ScrollByTemplateResolver then merges such a template with JSON into a ScrollByAction using the
 * same defaults as the direct parser. All three share the companion's constant defaults and
 * overflow type helper, and both writers emit the same five fields plus a type tag.
 */
package unnamed

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/**
 * Holds no state of its own; it only groups the three nested converters with the companion values
 * they share.
 */
abstract class ScrollByParsers {
    companion object  {
        /**
         * Default for animated when the field is absent: a constant true, so the action animates
         * unless the JSON says otherwise.
         */
        private val defaultAnimated: Expression<Boolean>
        /**
         * Default item count, a constant 0; with the offset default also 0, an action that gives
         * neither field carries zeros for both.
         */
        private val defaultItemCount: Expression<Long>
        /**
         * Default offset, a constant 0, used by both the direct parser and the resolver.
         */
        private val defaultOffset: Expression<Long>
        /**
         * Default overflow mode, CLAMP, applied when the overflow field is absent.
         */
        private val defaultOverflow: Expression<ScrollByAction.OverflowMode>
        /**
         * Validates parsed overflow values; built in init from CLAMP and ClampModeValidator and
         * passed to every overflow read in this class.
         */
        private val overflowTypeHelper: TypeHelper<ScrollByAction.OverflowMode>

        /**
         * Runs once when the companion is first used, so the defaults and type helper exist before
         * any converter reads them.
         */
        init {
            defaultAnimated = Expression.constant(true)
            defaultItemCount = Expression.constant(0L)
            defaultOffset = Expression.constant(0L)
            defaultOverflow = Expression.constant(ScrollByAction.OverflowMode.CLAMP)
            overflowTypeHelper =
                TypeHelper.from(
                    ScrollByAction.OverflowMode.CLAMP,
                    ClampModeValidator
                )
        }

    }

    /**
     * Accepts a value only if it is already an OverflowMode; strings, numbers and null all give
     * false.
     */
    object ClampModeValidator : Function1<Any?, Boolean> {
        override fun invoke(value: Any?): Boolean {
            return value is ScrollByAction.OverflowMode
        }
    }

    /**
     * Reads and writes a complete ScrollByAction in one step with no template involved;
     * deserialize and serialize just forward to component and writeJson.
     */
    class ScrollByJsonParser(val provider: GfSlotTable) : Serializer<JSONObject, ScrollByAction>,
        Deserializer<JSONObject, ScrollByAction> {

        override fun deserialize(context: ParsingContext, value: JSONObject): ScrollByAction {
            return this.component(context, value)
        }

        override fun serialize(context: ParsingContext, value: ScrollByAction): JSONObject {
            return this.writeJson(context, value)
        }

        /**
         * Arguments are positional in the order animated, the required string field, item count,
         * offset, overflow, matching the order writeJson emits them. Each optional read receives
         * its default and the elvis repeats it, so a JSON object holding only the required field
         * yields animated true, item_count 0, offset 0 and overflow CLAMP. The string field uses
         * readExpression with no default, so unlike the others it is not optional.
         */
        fun component(context: ParsingContext, json: JSONObject): ScrollByAction {
            return ScrollByAction(
                JsonExpressionParser.readOptionalExpression(
                    context,
                    json,
                    "animated",
                    TYPE_HELPER_BOOLEAN,
                    ANY_TO_BOOLEAN,
                    unnamed.ScrollByParsers.Companion.defaultAnimated
                )
                    ?: unnamed.ScrollByParsers.Companion.defaultAnimated,
                JsonExpressionParser.readExpression(
                    context,
                    json,
                    "",
                    TYPE_HELPER_STRING
                ),
                JsonExpressionParser.readOptionalExpression(
                    context,
                    json,
                    "item_count",
                    TYPE_HELPER_INT,
                    NUMBER_TO_INT,
                    unnamed.ScrollByParsers.Companion.defaultItemCount
                ) ?: unnamed.ScrollByParsers.Companion.defaultItemCount,
                JsonExpressionParser.readOptionalExpression(
                    context,
                    json,
                    "offset",
                    TYPE_HELPER_INT,
                    NUMBER_TO_INT,
                    unnamed.ScrollByParsers.Companion.defaultOffset
                ) ?: unnamed.ScrollByParsers.Companion.defaultOffset,
                JsonExpressionParser.readOptionalExpression(
                    context,
                    json,
                    "overflow",
                    unnamed.ScrollByParsers.Companion.overflowTypeHelper,
                    ScrollByAction.OverflowMode.fromString,
                    unnamed.ScrollByParsers.Companion.defaultOverflow
                )
                    ?: unnamed.ScrollByParsers.Companion.defaultOverflow
            )
        }

        /**
         * Writes each field back under the same key component reads it from, so the output can be
         * fed back to component; the type tag is added last.
         */
        fun writeJson(context: ParsingContext, value: ScrollByAction): JSONObject {
            val json = JSONObject()
            JsonExpressionParser.writeExpression(
                context,
                json,
                "animated",
                value.animated
            )
            JsonExpressionParser.writeExpression(
                context,
                json,
                "",
                value.value
            )
            JsonExpressionParser.writeExpression(
                context,
                json,
                "item_count",
                value.itemCount
            )
            JsonExpressionParser.writeExpression(
                context,
                json,
                "offset",
                value.offset
            )
            // Overflow needs valueToString to turn the enum into its string form, the counterpart
            // of the fromString used when reading.
            JsonExpressionParser.writeExpression(
                context,
                json,
                "overflow",
                value.overflow,
                ScrollByAction.OverflowMode.valueToString
            )
            // Tags the object as scroll_by; component never reads this key back.
            JsonPropertyParser.write(
                context,
                json, "type",
                "scroll_by"
            )
            return json
        }
    }

    /**
     * Reads and writes ScrollByActionTemplate, the unresolved form whose fields can inherit from a
     * parent template; serialize and deserialize forward to writeJson and component.
     */
    class ScrollByTemplateParser(val provider: GfSlotTable) : Serializer<JSONObject, ScrollByActionTemplate>,
        TemplateDeserializer<JSONObject, ScrollByActionTemplate> {

        override fun deserialize(
            context: ParsingContext,
            template: ScrollByActionTemplate?,
            value: JSONObject,
        ): ScrollByActionTemplate {
            return this.component(context, template, value)
        }

        override fun serialize(context: ParsingContext, value: ScrollByActionTemplate): JSONObject {
            return this.writeJson(context, value)
        }

        /**
         * Passes each parent field, or null when there is no parent, as the fallback the field
         * reader can inherit from. Defaults are left to ScrollByTemplateResolver rather than
         * applied here.
         */
        fun component(
            context: ParsingContext,
            parent: ScrollByActionTemplate?,
            json: JSONObject,
        ): ScrollByActionTemplate {
            // The override flag must be read from the incoming context before the next line
            // shadows it with the restricted one; every field read gets this original flag, while
            // the reads themselves run with the restricted context.
            val allowPropertyOverride = context.allowPropertyOverride
            val context = context.restrictPropertyOverride()
            // Arguments follow ScrollByAction's order: animated, the required string field, item
            // count, offset, overflow; only the second uses readFieldWithExpression instead of the
            // optional reader.
            return ScrollByActionTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(
                    context,
                    json,
                    "animated",
                    TYPE_HELPER_BOOLEAN,
                    allowPropertyOverride,
                    if (parent != null) parent.animated else null,
                    ANY_TO_BOOLEAN
                ),
                JsonFieldParser.readFieldWithExpression(
                    context,
                    json,
                    "",
                    TYPE_HELPER_STRING,
                    allowPropertyOverride,
                    if (parent != null) parent.value else null
                ),
                JsonFieldParser.readOptionalFieldWithExpression(
                    context,
                    json,
                    "item_count",
                    TYPE_HELPER_INT,
                    allowPropertyOverride,
                    if (parent != null) parent.itemCount else null,
                    NUMBER_TO_INT
                ),
                JsonFieldParser.readOptionalFieldWithExpression(
                    context,
                    json,
                    "offset",
                    TYPE_HELPER_INT,
                    allowPropertyOverride,
                    if (parent != null) parent.offset else null,
                    NUMBER_TO_INT
                ),
                JsonFieldParser.readOptionalFieldWithExpression(
                    context,
                    json,
                    "overflow",
                    unnamed.ScrollByParsers.Companion.overflowTypeHelper,
                    allowPropertyOverride,
                    if (parent != null) parent.overflow else null,
                    ScrollByAction.OverflowMode.fromString
                )
            )
        }

        /**
         * Writes each template field under its key with writeExpressionField, overflow again
         * through valueToString, then the scroll_by type tag, mirroring
         * ScrollByJsonParser.writeJson so templates and actions share one key layout.
         */
        fun writeJson(context: ParsingContext, value: ScrollByActionTemplate): JSONObject {
            val json = JSONObject()
            JsonFieldParser.writeExpressionField(
                context,
                json,
                "animated",
                value.animated
            )
            JsonFieldParser.writeExpressionField(
                context,
                json,
                "",
                value.value
            )
            JsonFieldParser.writeExpressionField(
                context,
                json,
                "item_count",
                value.itemCount
            )
            JsonFieldParser.writeExpressionField(
                context,
                json,
                "offset",
                value.offset
            )
            JsonFieldParser.writeExpressionField(
                context,
                json,
                "overflow",
                value.overflow,
                ScrollByAction.OverflowMode.valueToString
            )
            JsonPropertyParser.write(
                context,
                json, "type",
                "scroll_by"
            )
            return json
        }
    }

    /**
     * Turns a template plus the JSON that uses it into a finished ScrollByAction; resolve forwards
     * to component.
     */
    class ScrollByTemplateResolver(val provider: GfSlotTable) :
        TemplateResolver<JSONObject, ScrollByActionTemplate, ScrollByAction> {
        override fun resolve(
            context: ParsingContext,
            template: ScrollByActionTemplate,
            value: JSONObject,
        ): ScrollByAction {
            return this.component(context, template, value)
        }

        /**
         * For each field combines the template's field with the JSON under the same key, then
         * falls back to the companion default when the result is null, so if both leave out
         * item_count and overflow they resolve to 0 and CLAMP. The required string field has no
         * default, and the argument order matches ScrollByAction's constructor as in
         * ScrollByJsonParser.component.
         */
        fun component(
            context: ParsingContext,
            template: ScrollByActionTemplate,
            json: JSONObject,
        ): ScrollByAction {
            return ScrollByAction(
                JsonFieldResolver.resolveOptionalExpression(
                    context,
                    template.animated,
                    json,
                    "animated",
                    TYPE_HELPER_BOOLEAN,
                    ANY_TO_BOOLEAN,
                    unnamed.ScrollByParsers.Companion.defaultAnimated
                )
                    ?: unnamed.ScrollByParsers.Companion.defaultAnimated,
                JsonFieldResolver.resolveExpression(
                    context,
                    template.value,
                    json,
                    "",
                    TYPE_HELPER_STRING
                ),
                JsonFieldResolver.resolveOptionalExpression(
                    context,
                    template.itemCount,
                    json,
                    "item_count",
                    TYPE_HELPER_INT,
                    NUMBER_TO_INT,
                    unnamed.ScrollByParsers.Companion.defaultItemCount
                ) ?: unnamed.ScrollByParsers.Companion.defaultItemCount,
                JsonFieldResolver.resolveOptionalExpression(
                    context,
                    template.offset,
                    json,
                    "offset",
                    TYPE_HELPER_INT,
                    NUMBER_TO_INT,
                    unnamed.ScrollByParsers.Companion.defaultOffset
                ) ?: unnamed.ScrollByParsers.Companion.defaultOffset,
                JsonFieldResolver.resolveOptionalExpression(
                    context,
                    template.overflow,
                    json,
                    "overflow",
                    unnamed.ScrollByParsers.Companion.overflowTypeHelper,
                    ScrollByAction.OverflowMode.fromString,
                    unnamed.ScrollByParsers.Companion.defaultOverflow
                )
                    ?: unnamed.ScrollByParsers.Companion.defaultOverflow
            )
        }
    }

}
