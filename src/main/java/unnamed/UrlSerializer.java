/*
 * Writes a ktor Url as its string form and parses it back with Url(String). The descriptor
 * declares a primitive string, so formats encode it as a plain string.
 */
package unnamed;

import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UrlSerializer implements KSerializer {

   public static final UrlSerializer INSTANCE = new UrlSerializer();

   public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("io.ktor.http.Url", PrimitiveKind.STRING.INSTANCE);

   @Override
   public Url deserialize(Decoder decoder) {
      return URLUtilsKt.Url(decoder.decodeString());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Url value) {
      encoder.encodeString(value.toString());
   }

   /**
    * The generic KSerializer entry point casts to Url, so any other value type fails with
    * ClassCastException.
    */
   @Override
   public void serialize(Encoder encoder, Object value) {
      this.serialize(encoder, (Url)value);
   }
}
