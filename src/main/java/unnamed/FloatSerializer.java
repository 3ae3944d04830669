/*
 * kotlinx.serialization serializer for floats under the primitive descriptor named kotlin.Float.
 * The shared INSTANCE holds no state.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FloatSerializer implements KSerializer {

   public static final FloatSerializer INSTANCE = new FloatSerializer();
   public static final SerialDescriptor DESCRIPTOR = new kotlinx.serialization.internal.PrimitiveSerialDescriptor("kotlin.Float", kotlinx.serialization.descriptors.PrimitiveKind.FLOAT.INSTANCE);

   @Override
   public SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public Float deserialize(Decoder decoder) {
      return decoder.decodeFloat();
   }

   public void serializeFloat(Encoder encoder, float value) {
      encoder.encodeFloat(value);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Accepts any Number and narrows it with floatValue, so a Double can lose precision. A
      // non-Number value throws ClassCastException, and null throws NullPointerException.
      serializeFloat(encoder, ((Number) value).floatValue());
   }
}
