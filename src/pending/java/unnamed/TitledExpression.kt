package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class TitledExpression(
    @JvmField
    val label: String,
    val expression: Expression<*>
) : JSONSerializable, Hashable {

    private var hashCache: Int? = null

    fun isEquivalentTo(
        other: TitledExpression?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) {
            return false
        }
        if (label != other.label || expression.evaluate(resolver) != other.expression.evaluate(otherResolver)) {
            return false
        }
        return true
    }

    override fun hash(): Int {
        var result = hashCache
        if (result == null) {
            result = TitledExpression::class.hashCode() + label.hashCode() + expression.hashCode()
            hashCache = result
        }
        return result
    }

    override fun writeToJSON(): JSONObject {
        val serializer = builtInParserComponent.variableSerializer().value as VariableSerializer
        return serializer.writeVariable(builtInParsingContext, this)
    }

    companion object {
        val PARSER: (ParsingEnvironment, JSONObject) -> TitledExpression =
            ParserLambda

        fun fromJson(parsingEnvironment: ParsingEnvironment, json: JSONObject): TitledExpression {
            val serializer = builtInParserComponent.variableSerializer().value as VariableSerializer
            return serializer.readVariable(parsingEnvironment, json)
        }
    }

    object ParserLambda : Lambda<TitledExpression>(2), Function2<ParsingEnvironment, JSONObject, TitledExpression> {
        fun parse(parsingEnvironment: ParsingEnvironment, json: JSONObject): TitledExpression {
            return TitledExpression.fromJson(parsingEnvironment, json)
        }

        // Implementation of Function2<T1, T2, R>
        override fun invoke(p1: ParsingEnvironment, p2: JSONObject): TitledExpression {
            return parse(p1, p2)
        }
    }
}
