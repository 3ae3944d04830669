/*
 * Serializes a JsonObject as a map of string keys to JsonElement values, reusing the built-in map
 * serializer in both directions. Each call first runs JsonCodecChecks on the encoder or decoder,
 * then wraps the decoded map in a JsonObject or writes the object, itself a Map, directly.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        JsonCodecChecks.verifyDecoder(decoder)
        return JsonObject(MapSerializer(String.serializer(), JsonElement.serializer()).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        JsonCodecChecks.verifyEncoder(encoder)
        MapSerializer(String.serializer(), JsonElement.serializer()).serialize(encoder, value)
    }

    // Map descriptor reported under the JsonObject serial name
    private object JsonObjectDescriptor : SerialDescriptor by MapSerializer(
        String.serializer(),
        JsonElement.serializer()
    ).descriptor {
        /**
         * Only the name is overridden; element kinds and child descriptors stay those of the map.
         */
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }
}
