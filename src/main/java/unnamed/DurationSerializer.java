/*
 * Serializes a duration held as a long by writing it as a string and reading it back from one. The
 * descriptor declares a primitive STRING kind, so formats treat the value as a plain string. The
 * Object-typed serialize and deserialize methods convert between the boxed form and the long
 * through DurationValues.box and unbox, and the typed methods do the string conversion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DurationSerializer implements KSerializer {
   public static final DurationSerializer INSTANCE = new DurationSerializer();
   public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.time.Duration", PrimitiveKind.STRING.INSTANCE);

   public long decodeDuration(Decoder decoder) {
      return DurationValues.parseIsoString(decoder.decodeString());
   }

   public void encodeDuration(Encoder encoder, long value) {
      encoder.encodeString(DurationValues.toIsoString(value));
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      // The string read by decodeDuration is parsed to a long and then boxed for the generic
      // KSerializer contract.
      return DurationValues.box(this.decodeDuration(decoder));
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      this.encodeDuration(encoder, DurationValues.unbox(value));
   }
}
