/*
 * kotlinx.serialization serializer that writes a Kotlin Uuid as its string form and reads it back
 * with Uuid.parse. Its descriptor is a primitive STRING kind named kotlin.uuid.Uuid, and the
 * untyped serialize casts its value to Uuid before delegating.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    public static final SerialDescriptor DESCRIPTOR = new kotlinx.serialization.internal.PrimitiveSerialDescriptor("kotlin.uuid.Uuid", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public kotlin.uuid.Uuid deserialize(Decoder decoder) {
        // A string that is not a valid Uuid makes parse throw instead of returning a value.
        return kotlin.uuid.Uuid.Companion.parse(decoder.decodeString());
    }

    public void serializeUuid(Encoder encoder, kotlin.uuid.Uuid uuid) {
        encoder.encodeString(uuid.toString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializeUuid(encoder, (kotlin.uuid.Uuid) value);
    }
}
