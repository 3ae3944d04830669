/*
 * Holds one unparsed Field per transition property and turns itself back into JSON through the
 * built-in serializer. The companion supplies constant default expressions and a creator that
 * routes to the JSON constructor.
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

class TransitionTemplate(
    @JvmField val alpha: Field<*>,
    @JvmField val duration: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>,
    @JvmField val endValue: Field<*>,
    @JvmField val repeatCount: Field<*>,
    @JvmField val reverse: Field<*>,
    @JvmField val offset: Field<*>,
    @JvmField val scale: Field<*>,
    @JvmField val rotation: Field<*>,
    @JvmField val visibility: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * The JSON constructor fills every field with a null field only to satisfy the primary
     * constructor, then always throws, so CREATOR never yields an instance.
     */
    constructor(env: ParsingEnvironment, parent: TransitionTemplate? = null, topLevel: Boolean = false, json: JSONObject) : this(
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false),
        Field.nullField<Any>(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Serialization goes through the serializer held by the built-in parser component, using the
     * built-in parsing context, rather than reading the fields here.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.transitionTemplateSerializer().value.serialize(builtInParsingContext, this)

    companion object {
        // These defaults are constant expressions created once and shared by every caller through
        // the companion.
        @JvmField
        val DEFAULT_BOOLEAN: Expression<Boolean> = Expression.constant(true)
        @JvmField
        val DEFAULT_ONE: Expression<Long> = Expression.constant(1L)
        @JvmField
        val DEFAULT_DURATION: Expression<Long> = Expression.constant(800L)
        @JvmField
        val DEFAULT_DELAY: Expression<Long> = Expression.constant(50L)
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> TransitionTemplate = { env, json ->
            TransitionTemplate(env, json = json)
        }
    }
}
