/*
 * Converts DivTransition values to and from JSON by dispatching on the "type" field, taking the
 * parsers it needs from components. "set" and "change_bounds" go straight to their lazily held
 * parsers. Any other type is looked up as a template and built through the transition factory.
 * Serialization mirrors the two direct cases by the value's subclass.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject
import unnamed.DivTransition.DivTransitionChange
import unnamed.DivTransition.DivTransitionFade

public class TransitionParser(
    @JvmField public val components: GfSlotTable
) : Serializer<JSONObject, DivTransition>, Deserializer<JSONObject, DivTransition> {
    override fun deserialize(context: ParsingContext, json: JSONObject): DivTransition {
        // A missing or non-string "type" makes this read throw before any dispatch.
        val type = JsonPropertyParser.readString(context, json, "type")
        return when (type) {
            "set" -> DivTransitionFade(components.listExpressionValueParser().value.deserialize(context, json))
            "change_bounds" -> DivTransitionChange(components.changeBoundsParser.value.deserialize(context, json))
            else -> {
                // Unknown types are looked up in the context's templates; getOrThrow raises an
                // error when none matches.
                val template = context.templates.getOrThrow(type, json)
                val vc = (template as? TransitionTemplate2)

                (vc?.let { components.transitionFactory.value.resolve(context, it, json) } ?: throw typeMismatch(json, "type", type))
            }
        }
    }

    override fun serialize(context: ParsingContext, value: DivTransition): JSONObject {
        // Writes only the inner fade or change payload, handled by the same parsers used for
        // reading.
        return when (value) {
            is DivTransitionFade -> components.listExpressionValueParser().value.serialize(context, value.fade)
            is DivTransitionChange -> components.changeBoundsParser.value.serialize(context, value.change)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
