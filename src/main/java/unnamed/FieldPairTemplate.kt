/*
 * Holds a template for a key/value pair of optional string expressions, each wrapped in a Field,
 * and serves as the JsonTemplate for FieldPair. writeToJSON hands the template to the built-in
 * component's fieldPairTemplateSerializer along with the built-in parsing context. The JSON
 * constructor, which CREATOR calls, throws rather than parsing.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

class FieldPairTemplate(@JvmField val keyField: Field<Expression<String>?>, @JvmField val valueField: Field<Expression<String>?>) : JSONSerializable, JsonTemplate<FieldPair> {

  /**
   * Builds null fields for the primary constructor, then throws UnsupportedOperationException on
   * every call, including calls made through CREATOR.
   */
  constructor(env: ParsingEnvironment, parent: FieldPairTemplate? = null, topLevel: Boolean = false, json: JSONObject) : this(Field.nullField(false), Field.nullField(false)) {
    throw UnsupportedOperationException("Do not use this constructor directly.")
  }

  override fun writeToJSON(): JSONObject = builtInParserComponent.fieldPairTemplateSerializer().value.serialize(builtInParsingContext, this)

  companion object {

    @JvmField
    val CREATOR: (ParsingEnvironment, JSONObject) -> FieldPairTemplate = { env, it -> FieldPairTemplate(env = env, json = it) }
  }
}
