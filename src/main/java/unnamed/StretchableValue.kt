/*
 * A sealed two-case value, default or stretch, each wrapping its own data class. value2 and type
 * give a case-independent view of the wrapped data and its string discriminator. Parsing and
 * writing both go through builtInParserComponent's stretchableValueParser, so the JSON shape is
 * defined there and the two directions stay symmetric. It serves as both a JSONSerializable and a
 * JsonTemplate.
 */
package unnamed

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

sealed class StretchableValue : JSONSerializable, JsonTemplate<Any> {
    /**
     * The when is exhaustive over the sealed subclasses, so adding a case requires a branch here
     * and in type.
     */
    val value2: Any
        get() {
            return when (this) {
                is DefaultValue -> value

                is StretchValue -> value

            }
        }
    /**
     * Gives "default" or "stretch" for the two cases.
     */
    val type: String
        get() {
            return when (this) {
                is DefaultValue -> "default"

                is StretchValue -> "stretch"

            }
        }

    class DefaultValue(
        val value: DefaultValueData,
    ) : StretchableValue()

    class StretchValue(
        val value: StretchValueData,
    ) : StretchableValue()

    companion object Parser {
        @JvmField
        val parserFunction = { parsingEnvironment: ParsingEnvironment, jsonObject: JSONObject -> parse(parsingEnvironment, jsonObject = jsonObject) }

        fun parse(parsingEnvironment: ParsingEnvironment, strict: Boolean = false, jsonObject: JSONObject): StretchableValue = builtInParserComponent.stretchableValueParser().value.deserialize(parsingEnvironment, jsonObject)
    }

    override fun writeToJSON(): JSONObject {
        val value = builtInParserComponent.stretchableValueParser().value
        // Serializes with the shared builtInParsingContext, not a caller-supplied environment.
        return value.serialize(builtInParsingContext, this)
    }
}
