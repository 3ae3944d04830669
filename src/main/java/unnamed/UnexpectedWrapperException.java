/*
 * Runtime exception that wraps a throwable from outside code as its cause, under a fixed message.
 */
package unnamed;

public final class UnexpectedWrapperException extends RuntimeException {
   private static final long serialVersionUID = -7530898992688511851L;

   public UnexpectedWrapperException(Throwable t) {
      super("Unexpected exception thrown by non-Glide code", t);
   }
}
