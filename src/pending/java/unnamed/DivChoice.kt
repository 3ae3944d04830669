package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import kotlin.jvm.functions.Function2
import org.json.JSONObject

sealed class DivChoice : JSONSerializable, Hashable {
    class VariantOne(val value: FirstChoiceValue) : DivChoice()
    class VariantTwo(val value: SecondChoiceValue) : DivChoice()

    fun equalsResolved(g: DivChoice?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (g == null) {
            return false
        }
        return when (this) {
            is VariantOne -> value.equals(g.unwrap() as? FirstChoiceValue, resolver, otherResolver)
            is VariantTwo -> value.equals(g.unwrap() as? SecondChoiceValue, resolver, otherResolver)
        }
    }

    fun unwrap(): Any = when (this) {
        is VariantOne -> this.value
        is VariantTwo -> this.value
    }

    private var hashCache: Int? = null

    override fun hash(): Int {
        val cached = hashCache
        if (cached != null) return cached
        var hashValue = this::class.hashCode()
        when (this) {
            is VariantOne -> hashValue += this.value.hash()
            is VariantTwo -> hashValue += this.value.hash()
        }
        return hashValue.also { hashCache = it }
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.divChoiceParser().value.serialize(builtInParsingContext, this)

    object FromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivChoice> {
        override fun invoke(env: ParsingEnvironment, json: JSONObject): DivChoice = Parser.invoke(env, json)
    }

    companion object Parser {
        operator fun invoke(env: ParsingEnvironment, json: JSONObject): DivChoice = builtInParserComponent.divChoiceParser().value.deserialize(env, json)
        @JvmField
        val fromJson = FromJsonFunction
    }
}
