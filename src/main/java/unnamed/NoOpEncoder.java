/*
 * Encoder singleton whose encode methods all discard their values, using the empty serializers
 * module. Passing it to a serializer runs that serializer's encoding logic while nothing is
 * written anywhere.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class NoOpEncoder extends AbstractEncoder {

    public static final NoOpEncoder INSTANCE = new NoOpEncoder();
    
    public static final SerializersModule emptyContext = SerializersModuleKt.getEmptySerializersModule();

    @Override
    public SerializersModule getSerializersModule() {
        return emptyContext;
    }

    @Override
    public void encodeChar(char value) {}
    @Override
    public void encodeByte(byte value) {}
    @Override
    public void encodeShort(short value) {}
    @Override
    public void encodeInt(int value) {}
    @Override
    public void encodeLong(long value) {}
    @Override
    public void encodeFloat(float value) {}
    @Override
    public void encodeDouble(double value) {}
    @Override
    public void encodeBoolean(boolean value) {}
    @Override
    public void encodeString(String value) {}
    @Override
    public void encodeNull() {}

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {}

    /**
     * This override matters because the default encodeValue in AbstractEncoder throws for values
     * it has no specific method for.
     */
    @Override
    public void encodeValue(Object value) {}
}
