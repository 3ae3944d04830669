/*
 * Describes an image layer as expressions for alpha, alignment, source URL, preloading and scale,
 * plus an optional filter list. Reading and writing JSON is handed to the built-in div parser
 * component. isEquivalent compares resolved values under two resolvers, while hash combines the
 * expression objects and is cached after the first call. Companion constants supply
 * constant-expression defaults, and PARSER exposes fromJson as a function value.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import android.net.Uri
import org.json.JSONObject

class ImageDescriptor(
    @JvmField
    val alpha: Expression<Double>,

    @JvmField
    val contentAlignmentHorizontal: Expression<HorizontalAlignment>,

    @JvmField
    val contentAlignmentVertical: Expression<VerticalAlignment>,

    @JvmField
    val filters: List<TypedValue2>?,
    @JvmField
    val imageUrl: Expression<Uri>,

    @JvmField
    val preloadRequired: Expression<Boolean>,

    @JvmField
    val scale: Expression<ImageScale>
) : JSONSerializable, Hashable {

    /**
     * Null until hash first runs; after that it is returned directly, since all fields are vals.
     */
    private var cachedHash: Int? = null

    /**
     * Resolves each expression with the resolver for its own side, so two descriptors with
     * different expressions can still match on their values; the first field that differs returns
     * false.
     */
    fun isEquivalent(other: ImageDescriptor?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }

        if (this.alpha.evaluate(resolver) != other.alpha.evaluate(otherResolver)) {
            return false
        }

        if (this.contentAlignmentHorizontal.evaluate(resolver) != other.contentAlignmentHorizontal.evaluate(otherResolver)) {
            return false
        }

        if (this.contentAlignmentVertical.evaluate(resolver) != other.contentAlignmentVertical.evaluate(otherResolver)) {
            return false
        }
        // Two null filter lists count as equal. A single null list, different sizes, or any pair
        // failing isEqualTo at the same index does not.
        val selfList = this.filters
        if (selfList != null) {
            val otherList = other.filters ?: return false
            if (selfList.size != otherList.size) {
                return false
            }
            var i = 0
            for (selfFilter in selfList) {
                val otherFilter = otherList[i]
                if (!selfFilter.isEqualTo(otherFilter, resolver, otherResolver)) {
                    return false
                }
                i++
            }
        } else if (other.filters != null) {
            return false
        }

        if (this.imageUrl.evaluate(resolver) != other.imageUrl.evaluate(otherResolver)) {
            return false
        }

        if (this.preloadRequired.evaluate(resolver) != other.preloadRequired.evaluate(otherResolver)) {
            return false
        }

        return this.scale.evaluate(resolver) == other.scale.evaluate(otherResolver)
    }

    override fun hash(): Int {
        cachedHash?.let { return it }

        // Sums the hashCode of the expression objects rather than their evaluated values, starting
        // from the class hash.
        var hash = this::class.hashCode() + this.alpha.hashCode() + this.contentAlignmentHorizontal.hashCode() + this.contentAlignmentVertical.hashCode()
        val list = this.filters

        var filtersHash = 0

        if (list != null) {
            for (filter in list) {
                // Filter hashes are added together, so the same filters in a different order give
                // the same hash, even though isEquivalent compares them by position.
                filtersHash += filter.hash()
            }
        }

        hash += filtersHash + this.imageUrl.hashCode() + this.preloadRequired.hashCode() + this.scale.hashCode()
        cachedHash = hash
        return hash
    }

    /**
     * Serialization uses the shared built-in parsing context rather than an environment supplied
     * by the caller.
     */
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.imageDescriptorParser().value
            .serialize(builtInParsingContext, this)
    }

    companion object {
        @JvmField
        val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)

        @JvmField
        val DEFAULT_ALIGNMENT_HORIZONTAL: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.CENTER)

        @JvmField
        val DEFAULT_ALIGNMENT_VERTICAL: Expression<VerticalAlignment> = Expression.constant(VerticalAlignment.CENTER)

        @JvmField
        val DEFAULT_WRAP: Expression<Boolean> = Expression.constant(false)

        @JvmField
        val DEFAULT_CONTENT_SCALE: Expression<ImageScale> = Expression.constant(ImageScale.FILL)

        fun fromJson(environment: ParsingEnvironment, json: JSONObject): ImageDescriptor {
            return builtInParserComponent.imageDescriptorParser().value.deserialize(environment, json)
        }

        /**
         * Wraps fromJson as a function value for callers that take a parser lambda.
         */
        @JvmField
        val PARSER: (ParsingEnvironment, JSONObject) -> ImageDescriptor = { environment, json ->
            fromJson(environment, json)
        }
    }
}
