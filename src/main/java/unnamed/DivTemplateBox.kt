/*
 * Holds three optional fields of a div box template: a nested template, a background expression
 * and an alignment expression. It writes itself to JSON through a serializer from
 * builtInParserComponent. The parsing constructor always throws. CREATOR calls that constructor,
 * so instances come only from the primary constructor.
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

class DivTemplateBox(
    @JvmField val firstField: Field<DivTemplate?>,
    @JvmField val secondField: Field<Expression<TextBackground>?>,
    @JvmField val thirdField: Field<Expression<TextAlignmentType>?>,
) : JsonTemplate<DivBox>, JSONSerializable {

    /**
     * Matches the parsing-constructor shape but fills every field with Field.nullField(false) only
     * to delegate, then always throws UnsupportedOperationException.
     */
    constructor(
        environment: ParsingEnvironment,
        parent: DivTemplateBox? = null,
        topLevel: Boolean = false,
        json: org.json.JSONObject,
    ) : this(Field.nullField(false), Field.nullField(false), Field.nullField(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Gets divTemplateBoxSerializer from builtInParserComponent and passes builtInParsingContext
     * with this instance, so the JSON layout is decided there.
     */
    override fun writeToJSON(): org.json.JSONObject {
        return builtInParserComponent
            .divTemplateBoxSerializer().value.serialize(builtInParsingContext, this)
    }

    companion object Companion {
        /**
         * Invoking this always ends in the exception from the parsing constructor.
         */
        @JvmField
        val CREATOR: (ParsingEnvironment, org.json.JSONObject) -> DivTemplateBox =
            { env, json -> DivTemplateBox(env, json = json) }
    }
}
