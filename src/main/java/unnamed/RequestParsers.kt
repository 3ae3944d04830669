/*
 * Converts HTTP request descriptions between JSON, templates and resolved Methods.Method2 values
 * under the keys headers, method and url. The resolver merges a RequestTemplate with instance
 * JSON. The template serializer writes templates out and reads them back in. The value serializer
 * handles finished Method2 objects directly. All three get the header parsers and resolvers from a
 * shared GfSlotTable. headers is optional, method falls back to POST, and url is always read with
 * the required variant.
 */
package unnamed

import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.URI_TO_STRING
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

abstract class RequestParsers {

    companion object {
        /**
         * Uses POST as the default value and accepts a value only if it is an HttpMethod.
         */
        val METHOD_TYPE_HELPER = TypeHelper.from(
            Methods.Method2.HttpMethod.POST
        ) { it is Methods.Method2.HttpMethod }

        /**
         * Shared fallback used when method is absent or resolves to null.
         */
        val DEFAULT_METHOD = Expression.constant(Methods.Method2.HttpMethod.POST)
    }

    /**
     * Fills each Method2 field from the template field first and the JSON second, following the
     * JsonFieldResolver rules.
     */
    class RequestTemplateResolver(private val parent: GfSlotTable) :
        TemplateResolver<JSONObject, ActionTemplate2.RequestTemplate, Methods.Method2> {

        /**
         * The elvis after the method lookup makes sure Method2 never gets a null method, even if
         * the optional resolution returns null.
         */
        override fun resolve(ctx: ParsingContext, template: ActionTemplate2.RequestTemplate, json: JSONObject): Methods.Method2 =
            Methods.Method2(
                JsonFieldResolver.resolveOptionalList(ctx, template.firstTemplate, json, "headers",
                    parent.headerTemplateResolver(), parent.headerParser()),

                JsonFieldResolver.resolveOptionalExpression(ctx, template.secondTemplate, json, "method",
                    METHOD_TYPE_HELPER, Methods.Method2.HttpMethod.FROM_JSON, DEFAULT_METHOD)
                    ?: DEFAULT_METHOD,

                JsonFieldResolver.resolveExpression(ctx, template.thirdTemplate, json, "url",
                    TYPE_HELPER_URI, ANY_TO_URI)
            )
    }

    /**
     * Writes each template field under the same key it is read from, so a serialized template can
     * be deserialized again.
     */
    class RequestTemplateSerializer(parent: GfSlotTable) :
        Serializer<JSONObject, ActionTemplate2.RequestTemplate>,
        TemplateDeserializer<JSONObject, ActionTemplate2.RequestTemplate> {

        private val parent: GfSlotTable = parent

        override fun serialize(ctx: ParsingContext, template: ActionTemplate2.RequestTemplate): JSONObject =
            JSONObject().also {
                JsonFieldParser.writeListField(ctx, it, "headers", template.firstTemplate, parent.headerTemplateParser())
                JsonFieldParser.writeExpressionField(ctx, it, "method", template.secondTemplate, Methods.Method2.HttpMethod.TO_JSON)
                JsonFieldParser.writeExpressionField(ctx, it, "url", template.thirdTemplate, URI_TO_STRING)
            }

        /**
         * parent2 is the template this one extends; each field falls back to the matching field of
         * parent2 when the JSON does not set it.
         */
        override fun deserialize(ctx: ParsingContext, parent2: ActionTemplate2.RequestTemplate?, json: JSONObject): ActionTemplate2.RequestTemplate {
            // The override permission is read before the context is restricted, so only this level
            // can override the fields of parent2.
            val override = ctx.allowPropertyOverride
            // The restricted context is the one passed to the field readers, so deeper levels such
            // as header templates cannot override their own parents.
            val ctx = ctx.restrictPropertyOverride()

            return ActionTemplate2.RequestTemplate(
                JsonFieldParser.readOptionalListField(ctx, json, "headers", override, parent2?.firstTemplate, parent.headerTemplateParser()),
                JsonFieldParser.readOptionalFieldWithExpression(ctx, json, "method", METHOD_TYPE_HELPER, override, parent2?.secondTemplate, Methods.Method2.HttpMethod.FROM_JSON),
                JsonFieldParser.readFieldWithExpression(ctx, json, "url", TYPE_HELPER_URI, override, parent2?.thirdTemplate, ANY_TO_URI)
            )
        }
    }

    /**
     * Works on resolved values rather than templates; headers go through the shared header parser
     * in both directions.
     */
    class RequestSerializer(val parent: GfSlotTable) :
        Serializer<JSONObject, Methods.Method2>, Deserializer<JSONObject, Methods.Method2> {
        override fun serialize(context: ParsingContext, value: Methods.Method2) = JSONObject().apply {
            JsonPropertyParser.writeList(context, this, "headers", value.headers, parent.headerParser())
            JsonExpressionParser.writeExpression(context, this, "method", value.method, Methods.Method2.HttpMethod.TO_JSON)
            JsonExpressionParser.writeExpression(context, this, "url", value.url, URI_TO_STRING)
        }

        /**
         * A missing method becomes DEFAULT_METHOD and missing headers stay absent, but url has no
         * default.
         */
        override fun deserialize(context: ParsingContext, data: JSONObject) = Methods.Method2(
            JsonPropertyParser.readOptionalList(context, data, "headers", parent.headerParser()),
            JsonExpressionParser.readOptionalExpression(context, data, "method", METHOD_TYPE_HELPER, Methods.Method2.HttpMethod.FROM_JSON, DEFAULT_METHOD) ?: DEFAULT_METHOD,
            JsonExpressionParser.readExpression(context, data, "url", TYPE_HELPER_URI, ANY_TO_URI)
        )
    }
}
