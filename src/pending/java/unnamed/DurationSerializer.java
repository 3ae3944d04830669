package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DurationSerializer implements KSerializer {
   public static final DurationSerializer INSTANCE = new DurationSerializer();
   public static final SerialDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKinds.StringKind.INSTANCE);

   public long decodeDuration(Decoder decoder) {
      return kotlin.time.Duration.Y.d(decoder.o());
   }

   public void encodeDuration(Encoder encoder, long value) {
      encoder.w(kotlin.time.Duration.K(value));
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      return kotlin.time.Duration.g(this.decodeDuration(decoder));
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      this.encodeDuration(encoder, ((kotlin.time.Duration)value).O());
   }
}
