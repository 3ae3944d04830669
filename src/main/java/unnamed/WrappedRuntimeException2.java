/*
 * Unchecked exception that carries a message and a cause.
 */
package unnamed;

public final class WrappedRuntimeException2 extends RuntimeException {
   public WrappedRuntimeException2(String message, Throwable cause) {
      super(message, cause);
   }
}
