package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UrlSerializer implements KSerializer {

   public static final UrlSerializer INSTANCE = new UrlSerializer();

   public static final SerialDescriptor descriptor = Descriptors.primitive("io.ktor.http.Url", PrimitiveKinds.StringKind.INSTANCE);

   @Override
   public ParsedUrl deserialize(Decoder decoder) {
      return Urls.parse(decoder.decodeString());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, ParsedUrl value) {
      encoder.encodeString(value.toString());
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      this.serialize(encoder, (ParsedUrl)value);
   }
}
