/*
 * Lets one field receive exactly one value. prepareField sets the field and null policy and resets
 * the written flag, and each add forwards its value to the encoder with that field. The field is
 * null until prepareField runs.
 */
package unnamed;

import java.io.IOException;

public class FieldValueEncoderContext implements ValueEncoderContext {
   public final ValueEncoder encoder;
   public FieldDescriptor field;
   public boolean valueWritten;
   public boolean skipNulls;

   public FieldValueEncoderContext(ValueEncoder encoder) {
      this.valueWritten = false;
      this.skipNulls = false;
      this.encoder = encoder;
   }

   @Override
   public ValueEncoderContext add(String value) throws IOException {
      this.ensureNotWritten();
      this.encoder.encode(this.field, value, this.skipNulls);
      return this;
   }

   @Override
   public ValueEncoderContext add(boolean value) throws IOException {
      this.ensureNotWritten();
      this.encoder.encode(this.field, value, this.skipNulls);
      return this;
   }

   /**
    * A second add before the next prepareField throws ParseFailureException2. The flag is set
    * before encoding, so a failed encode still counts as written.
    */
   public final void ensureNotWritten() {
      if (this.valueWritten) {
         throw new ParseFailureException2("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.valueWritten = true;
      }
   }

   public void prepareField(FieldDescriptor field, boolean skipNulls) {
      this.valueWritten = false;
      this.field = field;
      this.skipNulls = skipNulls;
   }
}
