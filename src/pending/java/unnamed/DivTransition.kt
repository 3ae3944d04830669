package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class DivTransition : JSONSerializable, Hashable {
    /**
     * Returns false for a null other. A fade casts the other's payload to ListExpressionValue and
     * a change to DivChangeTransition, so mismatched variants pass null.
     */
    fun matches(otherDivNotNull: DivTransition?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        val otherDiv = otherDivNotNull ?: return false
        if (this is DivTransitionFade) {
            return fade.valueEquals(otherDiv.value as? ListExpressionValue, resolver, otherResolver)
        }
        if (this is DivTransitionChange) {
            return change.isEquivalent(otherDiv.value as? DivChangeTransition, resolver, otherResolver)
        }
        throw NoWhenBranchMatchedException()
    }

    val value: Any
        get() = when (this) {
            is DivTransitionFade -> fade
            is DivTransitionChange -> change
        }

    class DivTransitionFade(val fade: ListExpressionValue) : DivTransition()

    class DivTransitionChange(val change: DivChangeTransition) : DivTransition()

    private var cachedHash: Int? = null
    /**
     * Cached after the first call as class hash plus payload hash, so a payload must not change
     * once hashed.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = run {
            var result = this::class.hashCode()
            result += if (this is DivTransitionFade) {
                fade.hash()
            } else if (this is DivTransitionChange) {
                change.hash()
            } else {
                throw NoWhenBranchMatchedException()
            }
            result
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        // Parsing in fromJson and serialization here both use the U1 entry of
        // builtInParserComponent.
        return builtInParserComponent.divTransitionParser().value.serialize(builtInParsingContext, this)
    }

    companion object {
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivTransition = { env, json ->
            fromJson(env, json)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivTransition {
            return builtInParserComponent.divTransitionParser().value.deserialize(env, json)
        }
    }
}
