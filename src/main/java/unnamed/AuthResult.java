/*
 * Holds an outcome made of a status (OK, BAD_CONFIG or AUTH_ERROR), a message and a duration in
 * milliseconds, created through an abstract builder whose concrete form is AuthResultImpl.Builder.
 */
package unnamed;

public abstract class AuthResult {
   public abstract Status getStatus();

   public abstract String getMessage();

   public abstract long getDurationMs();

   public static Builder builder() {
      // The duration is preset to 0, so a caller that never sets it still builds a result with 0
      // ms; status and message are left to the caller.
      return (new AuthResultImpl.Builder()).setDurationMs(0L);
   }

   public abstract static class Builder {
      public abstract Builder setStatus(Status status);

      public abstract Builder setMessage(String message);

      public abstract Builder setDurationMs(long durationMs);

      public abstract AuthResult build();
   }

   public static enum Status {
      OK,
      BAD_CONFIG,
      AUTH_ERROR;
   }
}
