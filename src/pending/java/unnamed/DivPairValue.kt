package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivPairValue(
    @JvmField val firstValue: Expression<Int>,
    @JvmField val secondValue: Expression<Long>,
    @JvmField val modifier: DivValueModifier?
) : JSONSerializable, Hashable {

    @JvmField
    var hashCache: Int? = null

    fun equalsResolved(
        other: DivPairValue?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) return false
        if (firstValue.evaluate(resolver).toInt() != other.firstValue.evaluate(otherResolver).toInt()) return false
        if (secondValue.evaluate(resolver).toLong() != other.secondValue.evaluate(otherResolver).toLong()) return false

        return if (modifier != null) {
            modifier.equalsResolved(other.modifier, resolver, otherResolver)
        } else {
            other.modifier == null
        }
    }

    override fun hash(): Int {
        val existing = hashCache
        if (existing != null) return existing

        val init =
            DivPairValue::class.hashCode() +
                    firstValue.hashCode() +
                    secondValue.hashCode()
        val fixedSize = init + (modifier?.hash() ?: 0)
        hashCache = fixedSize
        return fixedSize
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divPairValueParser().value
            .serialize(
                builtInParsingContext,
                this
            )
    }

    companion object {
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivPairValue = ParserFunction

        fun parse(context: ParsingEnvironment, query: JSONObject): DivPairValue {
            return builtInParserComponent.divPairValueParser().value.deserialize(context, query)
        }
    }
}
