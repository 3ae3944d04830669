package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

@Suppress("NonAsciiCharacters", "PropertyName", "SpellCheckingInspection")
sealed class Shape : JSONSerializable, JsonTemplate<Any> {
    class Circle(val data: DivCornersTemplate): Shape()
    class RoundedRectangle(val data: RoundedRectangleData): Shape()

    fun getTypeName(): String = when(this) {
        is RoundedRectangle -> "rounded_rectangle"
        is Circle -> "circle"
    }

    fun getValue(): Any = when(this) {
        is RoundedRectangle -> data
        is Circle -> data
    }

    companion object {
        @JvmField
        val parser: Function2<ParsingEnvironment, JSONObject, Shape> =
            { environment, json -> parse(environment, json = json) }

        fun parse(environment: ParsingEnvironment, logError: Boolean = false, json: JSONObject): Shape {
            return builtInParserComponent.shapeParser().value.deserialize(environment, json)
        }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.shapeParser().value.serialize(builtInParsingContext, this)
    }
}
