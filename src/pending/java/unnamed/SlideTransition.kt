package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class SlideTransition(
    val distance: Distance?,
    val duration: Expression<Long>,
    val edge: Expression<Edge>,
    val interpolator: Expression<EasingType>,
    val startDelay: Expression<Long>
) : JSONSerializable, Hashable {

    private var _hash: Int? = null
    
    fun isEquivalent(other: SlideTransition?, expressionResolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        } else {
            return (distance?.isEquivalent(other.distance, expressionResolver, otherResolver) ?: (other.distance == null)) && ((duration.evaluate(expressionResolver)).toLong() == 
        (other.duration.evaluate(otherResolver)).toLong()) && edge.evaluate(expressionResolver) == other.edge.evaluate(otherResolver) && interpolator.evaluate(expressionResolver) == other.interpolator.evaluate(otherResolver) && (startDelay.evaluate(expressionResolver)).toLong() == (other.startDelay.evaluate(otherResolver)).toLong()
        }
    }

    override fun hash(): Int {
        val cached = _hash
        if (cached != null) {
            return cached
        } else {
            val result = this::class.hashCode() + (distance?.hash() ?: 0) + this.duration.hashCode() + this.edge.hashCode() + this.interpolator.hashCode() + this.startDelay.hashCode()
            _hash = result
            return result
        }
    }

    override fun writeToJSON(): JSONObject {
        val component = builtInParserComponent
        return component.slideTransitionParser().value.serialize(builtInParsingContext, this)
    }

    companion object Companion {
        val DEFAULT_DURATION: Expression<Long> = Expression.constant(200L)
        val DEFAULT_EDGE: Expression<Edge> = Expression.constant(Edge.BOTTOM)
        val DEFAULT_INTERPOLATOR: Expression<EasingType> = Expression.constant(EasingType.EASE_IN_OUT)
        val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)
        val CREATOR: (ParsingEnvironment, JSONObject) -> SlideTransition = { environment, json -> 
            val component = builtInParserComponent
            component.slideTransitionParser().value.deserialize(environment, json)
        }

        fun fromJson(environment: ParsingEnvironment, json: JSONObject): SlideTransition {
            val component = builtInParserComponent
            val parser = component.slideTransitionParser().value
            return parser.deserialize(environment, json)
        }
    }

    enum class Edge(val jsonName: String) {
        LEFT("left"),
        TOP("top"),
        RIGHT("right"),
        BOTTOM("bottom");

        companion object Companion {
            val TO_STRING = { value: Edge -> Companion.toJsonValue(value) }
            val FROM_STRING = { value: String -> Companion.fromString(value) }

            fun fromString(value: String): Edge? {
                return when {
                    value == LEFT.jsonName -> LEFT
                    value == TOP.jsonName -> TOP
                    value == RIGHT.jsonName -> RIGHT
                    value == BOTTOM.jsonName -> BOTTOM
                    else -> null
                }
            }

            fun toJsonValue(value: Edge): String {
                return value.jsonName
            }
        }
    }
}
