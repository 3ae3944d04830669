/*
 * Reads and writes DivKit slide transitions: SlideResolver.resolve takes each field from the
 * template or the JSON data and falls back to the transition's default, and toJson writes the same
 * four keys back with a type of "slide". The shared type helpers check edge and easing values, and
 * the easing converters turn enum names into lowercase strings and back.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Parsers of DivKit's transitions. */
object DivParsers {
    private val TYPE_HELPER_EDGE = TypeHelper.from(SlideTransition.Edge.BOTTOM) { it is SlideTransition.Edge }
    private val TYPE_HELPER_EASING = TypeHelper.from(EasingType.EASE_IN_OUT) { it is EasingType }
    /**
     * Matches against the lowercased enum name, so "ease_in_out" gives EASE_IN_OUT, while
     * "EASE_IN_OUT" or an unknown string gives null.
     */
    private val EASING_FROM_STRING = { value: String -> EasingType.entries.firstOrNull { it.name.lowercase() == value } }
    private val EASING_TO_STRING = { value: EasingType -> value.name.lowercase() }

    /** Makes a slide transition of its template and the data, and writes one; the template holds no distance field. */
    class SlideResolver(@JvmField val component: GfSlotTable) {
        fun resolve(context: ParsingContext, template: SlideTransitionTemplate, data: JSONObject): SlideTransition = SlideTransition(
            null,
            JsonFieldResolver.resolveOptionalExpression(context, template.duration, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT,
                SlideTransition.DEFAULT_DURATION) ?: SlideTransition.DEFAULT_DURATION,
            JsonFieldResolver.resolveOptionalExpression(context, template.gravity, data, "edge", TYPE_HELPER_EDGE,
                SlideTransition.Edge.FROM_STRING, SlideTransition.DEFAULT_EDGE) ?: SlideTransition.DEFAULT_EDGE,
            JsonFieldResolver.resolveOptionalExpression(context, template.interpolator, data, "interpolator", TYPE_HELPER_EASING,
                EASING_FROM_STRING, SlideTransition.DEFAULT_INTERPOLATOR) ?: SlideTransition.DEFAULT_INTERPOLATOR,
            JsonFieldResolver.resolveOptionalExpression(context, template.startDelay, data, "start_delay", TYPE_HELPER_INT, NUMBER_TO_INT,
                SlideTransition.DEFAULT_START_DELAY) ?: SlideTransition.DEFAULT_START_DELAY,
        )

        fun toJson(context: ParsingContext, value: SlideTransition): JSONObject = JSONObject().apply {
            JsonExpressionParser.writeExpression(context, this, "duration", value.duration)
            JsonExpressionParser.writeExpression(context, this, "edge", value.edge, SlideTransition.Edge.TO_STRING)
            JsonExpressionParser.writeExpression(context, this, "interpolator", value.interpolator, EASING_TO_STRING)
            JsonExpressionParser.writeExpression(context, this, "start_delay", value.startDelay)
            // Writes the fixed tag "slide" so the object names its own transition type.
            JsonPropertyParser.write(context, this, "type", "slide")
        }
    }
}
