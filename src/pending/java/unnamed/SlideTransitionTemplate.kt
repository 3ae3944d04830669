package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class SlideTransitionTemplate(
    val duration: Field<Expression<Long>>,
    val gravity: Field<Expression<SlideTransition.Edge>>,
    val interpolator: Field<Expression<EasingType>>,
    val startDelay: Field<Expression<Long>>,
    val endValue: Field<Expression<Long>>
) : JSONSerializable,
    JsonTemplate<SlideTransition> {

    constructor(
        env: ParsingEnvironment,
        parent: SlideTransitionTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.slideTransitionTemplateSerializer().value.serialize(builtInParsingContext, this)
    }

    companion object {

        val CREATOR: (ParsingEnvironment, JSONObject) -> SlideTransitionTemplate = TemplateCreator

        val DEFAULT_DURATION: Expression<Long> = Expression.constant(200L)

        val DEFAULT_GRAVITY: Expression<SlideTransition.Edge> = Expression.constant(SlideTransition.Edge.BOTTOM)

        val DEFAULT_INTERPOLATOR: Expression<EasingType> = Expression.constant(EasingType.EASE_IN_OUT)

        val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)

        object TemplateCreator : (ParsingEnvironment, JSONObject) -> SlideTransitionTemplate {
            override fun invoke(
                env: ParsingEnvironment,
                json: JSONObject
            ): SlideTransitionTemplate {
                return create(env, json)
            }
            fun create(
                env: ParsingEnvironment,
                json: JSONObject
            ): SlideTransitionTemplate {
                return SlideTransitionTemplate(env, json = json)
            }
        }
    }
}
