package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ParsedFieldsTemplate(
    val first: Field<Expression<Int>>,
    val second: Field<Expression<Int>>,
) : JSONSerializable, JsonTemplate<ParsedFieldsTemplate> {

  constructor(
      @Suppress("UNUSED_PARAMETER") env: ParsingEnvironment,
      parent: ParsedFieldsTemplate? = null,
      error: Boolean = false,
      json: JSONObject
  ) : this(
      first = Field.nullField<Expression<Int>>(permissive = false),
      second = Field.nullField<Expression<Int>>(permissive = false)
  ) { throw UnsupportedOperationException("Do not use this constructor directly.") }

  override fun writeToJSON(): JSONObject {
    return builtInParserComponent.parsedFieldsTemplateSerializer().value.serialize(builtInParsingContext, this)
  }

  companion object {
    private val DEFAULT_UNIT = Expression.constant(SizeUnit.DP)

    val CREATOR: ((ParsingEnvironment, JSONObject) -> ParsedFieldsTemplate) = { environment: ParsingEnvironment, json: JSONObject ->
      ParsedFieldsTemplate(environment, json = json)
    }
  }
}
