package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    public static final SerialDescriptor DESCRIPTOR = new PrimitiveDescriptorImpl("kotlin.uuid.Uuid", PrimitiveKinds.StringKind.INSTANCE);

    @Override
    public UuidValue deserialize(Decoder decoder) {
        return UuidValue.Companion.parse(decoder.decodeString());
    }

    public void serializeUuid(Encoder encoder, UuidValue uuid) {
        encoder.encodeString(uuid.toString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializeUuid(encoder, (UuidValue) value);
    }
}
