/*
 * Wraps exactly one of five background payloads in a sealed type. The payload is exposed through
 * value, which matches uses for comparison. matches, value and hash each branch on the concrete
 * subclass. JSON conversion in both directions goes through the built-in parser component's
 * background parser, so the JSON shape is set there and not in this class.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class DivBackground : JSONSerializable, Hashable {
    /**
     * Returns false for a null other. Otherwise it casts the other's value to this variant's
     * payload type, so when the other holds a different variant, isEquivalent receives null.
     */
    fun matches(otherDivNotNull: DivBackground?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        val otherDiv = otherDivNotNull ?: return false
        if (this is DivSolidBackgroundValue) {
            return solid.isEquivalent(otherDiv.value as? DivSolidBackground, resolver, otherResolver)
        }
        if (this is DivLinearGradientValue) {
            return linearGradient.isEquivalent(otherDiv.value as? DivLinearGradient, resolver, otherResolver)
        }
        if (this is DivImageBackgroundValue) {
            return image.isEquivalent(otherDiv.value as? ImageDescriptor, resolver, otherResolver)
        }
        if (this is DivRadialGradientValue) {
            return radialGradient.isEquivalent(otherDiv.value as? DivRadialGradient, resolver, otherResolver)
        }
        if (this is DivNinePatchBackgroundValue) {
            return ninePatch.isEquivalent(otherDiv.value as? DivNinePatchBackground, resolver, otherResolver)
        }
        // Reached only by a subclass outside the five checked above.
        throw NoWhenBranchMatchedException()
    }

    /**
     * Untyped view of the wrapped payload. matches reads the other side through it without knowing
     * which variant the other is.
     */
    val value: Any
        get() = when (this) {
            is DivSolidBackgroundValue -> solid
            is DivLinearGradientValue -> linearGradient
            is DivImageBackgroundValue -> image
            is DivRadialGradientValue -> radialGradient
            is DivNinePatchBackgroundValue -> ninePatch
        }

    class DivSolidBackgroundValue(val solid: DivSolidBackground) : DivBackground()

    class DivLinearGradientValue(val linearGradient: DivLinearGradient) : DivBackground()

    class DivImageBackgroundValue(val image: ImageDescriptor) : DivBackground()

    class DivRadialGradientValue(val radialGradient: DivRadialGradient) : DivBackground()

    class DivNinePatchBackgroundValue(val ninePatch: DivNinePatchBackground) : DivBackground()

    private var cachedHash: Int? = null
    /**
     * Adds the payload's hash to the concrete class's hash, so equal payloads wrapped in different
     * variants usually hash differently. The sum is stored on the first call and returned
     * unchanged afterwards, which relies on the payload's hash not changing.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = run {
            var result = this::class.hashCode()
            result += if (this is DivSolidBackgroundValue) {
                solid.hash()
            } else if (this is DivLinearGradientValue) {
                linearGradient.hash()
            } else if (this is DivImageBackgroundValue) {
                image.hash()
            } else if (this is DivRadialGradientValue) {
                radialGradient.hash()
            } else if (this is DivNinePatchBackgroundValue) {
                ninePatch.hash()
            } else {
                throw NoWhenBranchMatchedException()
            }
            result
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divBackgroundParser().value.serialize(builtInParsingContext, this)
    }

    companion object {
        /**
         * Function-typed entry point that forwards to fromJson, for callers that take a creator
         * lambda.
         */
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivBackground = { env, json ->
            fromJson(env, json)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivBackground {
            return builtInParserComponent.divBackgroundParser().value.deserialize(env, json)
        }
    }
}
