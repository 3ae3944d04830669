/*
 * Unchecked exception that carries a message and, optionally, the exception that caused it.
 */
package unnamed;

public final class EncodingException extends RuntimeException {
   public EncodingException(String message) {
      super(message);
   }

   public EncodingException(String message, Exception cause) {
      super(message, cause);
   }
}
