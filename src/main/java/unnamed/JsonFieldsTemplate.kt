/*
 * Declares a DivKit-style JSON template with three Boolean fields and a nested variant whose
 * fields hold Boolean expressions. Both classes serialize through serializers fetched from
 * builtInParserComponent, using builtInParsingContext. Instances come from the primary
 * constructors, because the constructors that take a ParsingEnvironment and JSON always throw.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

class JsonFieldsTemplate(
    @JvmField public val primary: Field<Boolean>,
    @JvmField public val secondary: Field<Boolean>,
    @JvmField public val tertiary: Field<Boolean>,
) : JSONSerializable, JsonTemplate<Any> {
    /**
     * This parsing-style constructor fills every field with a null field and then throws, so each
     * CREATOR lambda below fails when invoked.
     */
    constructor(env: ParsingEnvironment, parent: JsonFieldsTemplate? = null, topLevel: Boolean = false, json: JSONObject) : this(
        primary = com.yandex.div.internal.template.Field.nullField(false),
        secondary = com.yandex.div.internal.template.Field.nullField(false),
        tertiary = com.yandex.div.internal.template.Field.nullField(false),
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Output depends entirely on the external serializer; this class adds no fields of its own.
     */
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.jsonFieldsTemplateSerializer().value.serialize(builtInParsingContext, this)
    }

    /**
     * Mirrors the outer template, but each field wraps an Expression so its value can be computed
     * rather than fixed.
     */
    public class TemplateVariant(
        @JvmField public val primary: Field<Expression<Boolean>>,
        @JvmField public val secondary: Field<Expression<Boolean>>,
        @JvmField public val tertiary: Field<Expression<Boolean>>,
    ) : JSONSerializable, JsonTemplate<Any> {
        constructor(
            env: ParsingEnvironment,
            parent: JsonFieldsTemplate.TemplateVariant? = null,
            topLevel: Boolean = false,
            json: JSONObject,
        ) : this(
            primary = com.yandex.div.internal.template.Field.nullField(false),
            secondary = com.yandex.div.internal.template.Field.nullField(false),
            tertiary = com.yandex.div.internal.template.Field.nullField(false),
        ) {
            throw UnsupportedOperationException("Do not use this constructor directly.")
        }

        override fun writeToJSON(): JSONObject {
            return builtInParserComponent.jsonFieldsTemplateVariantSerializer().value.serialize(builtInParsingContext, this)
        }

        public companion object {
            /**
             * Calls the throwing constructor, so it raises UnsupportedOperationException on every
             * call.
             */
            @JvmField
            public val CREATOR: Function2<ParsingEnvironment, JSONObject, JsonFieldsTemplate.TemplateVariant> =
                { env, json -> TemplateVariant(env, json = json) }

            /**
             * A shared constant expression that always evaluates to true.
             */
            @JvmField
            public val ALWAYS_TRUE: Expression<Boolean> = Expression.constant(true)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Function2<ParsingEnvironment, JSONObject, JsonFieldsTemplate> =
            { env, json -> JsonFieldsTemplate(env, json = json) }

        public const val EMPTY: String = ""
    }
}
