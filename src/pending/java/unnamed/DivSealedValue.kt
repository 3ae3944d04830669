package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class DivSealedValue : JSONSerializable, Hashable {

    class IdCase(val idValue: IdValue) : DivSealedValue()
    class AlternateCase(val alternateValue: AlternateValue) : DivSealedValue()

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let {
            return it
        }

        val hash = this::class.hashCode() + when (this) {
            is IdCase -> idValue.hash()
            is AlternateCase -> alternateValue.hash()
        }
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.divSealedValueParser().value.serialize(builtInParsingContext, this)
    }

    companion object {
        val PARSER = { environment: ParsingEnvironment, json: JSONObject ->
            DivSealedValue.fromJson(environment, json)
        }

        fun fromJson(environment: ParsingEnvironment, json: JSONObject): DivSealedValue {
            return builtInParserComponent.divSealedValueParser().value.deserialize(environment, json)
        }
    }

    fun unwrap(): Hashable {
        return when(this) {
            is IdCase -> this.idValue
            is AlternateCase -> this.alternateValue
        }
    }

    fun matchesResolved(other: DivSealedValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        return when(this) {
            is IdCase -> idValue.matches(other.unwrap() as? IdValue, resolver, otherResolver)
            is AlternateCase -> alternateValue.matches(other.unwrap() as? AlternateValue, resolver, otherResolver)
        }
    }
}
