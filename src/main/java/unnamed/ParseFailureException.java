/*
 * SerializationException subclass that only passes its message to the superclass.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public class ParseFailureException extends SerializationException {

   public ParseFailureException(String message) {
      super(message);
   }
}
