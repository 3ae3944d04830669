/*
 * Picks a JSON decoder by the element's kind and hands it the deserializer, or decodes a named
 * object directly. Objects, arrays and primitives, including JsonNull, each get their own decoder,
 * and all of them share the passed DecodingContext.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object JsonDecoding {
    @JvmStatic
    fun decodeElement(context: DecodingContext, element: JsonElement, deserializer: Deserializer2): Any? {
        // Any element that is not an object, array, literal or JsonNull throws
        // IllegalTransitionException.
        val jsonDecoder = when (element) {
            is JsonObject -> JsonObjectDecoder(context, element)
            is JsonArray -> JsonArrayDecoder(context, element)
            is JsonLiteral, JsonNull -> JsonPrimitiveDecoder(context, element as JsonPrimitive)
            else -> throw IllegalTransitionException()
        }
        return jsonDecoder.decodeSerializableValue(deserializer)
    }

    @JvmStatic
    fun decodeNamedObject(
        context: DecodingContext,
        name: String,
        obj: JsonObject,
        deserializer: Deserializer2
    ): Any? {
        // Unlike decodeElement, also passes the name and the deserializer's descriptor to the
        // object decoder.
        return JsonObjectDecoder(context, obj, name, deserializer.descriptor).decodeSerializableValue(deserializer)
    }
}
