package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class VariantValue : JSONSerializable, Hashable {
  private var cachedHash : Int? = null
  fun equals(other: VariantValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver) :
      Boolean = when (this) {
    is LkValue -> other != null && value.equals(other.unwrap() as? LkExpression, resolver, otherResolver)
    is EhValue -> other != null && value.equals(other.unwrap() as? EhExpression, resolver, otherResolver)
  }
  fun unwrap(): Any = when (this) { is LkValue -> value; is EhValue -> value }
  override fun hash(): Int {
    cachedHash?.let { return it }
    return (this::class.hashCode() + when (this) { is LkValue -> value.hash(); is EhValue -> value.hash() }).also { cachedHash = it }
  }

  class LkValue(val value: LkExpression) : VariantValue()
  class EhValue(val value: EhExpression) : VariantValue()

  companion object Companion {
    val CREATOR: (ParsingEnvironment, JSONObject) -> VariantValue = { env, obj -> parse(env, obj) }
    fun parse(environment: ParsingEnvironment, json: JSONObject) :
        VariantValue = builtInParserComponent.variantValueParser().value.deserialize(environment, json)
  }

  override fun writeToJSON() =
      builtInParserComponent.variantValueParser().value.serialize(builtInParsingContext, this)
}
