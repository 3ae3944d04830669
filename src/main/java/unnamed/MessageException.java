/*
 * Checked exception base whose message constructors reject null or empty messages through
 * Preconditions.checkNotEmpty. The no-argument form sets no message.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.Preconditions;

public abstract class MessageException extends Exception {
   public MessageException() {
      super();
   }

   public MessageException(String message) {
      super((String) Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
   }

   public MessageException(String message, Throwable cause) {
      super((String) Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
   }
}
