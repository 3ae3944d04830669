/*
 * Base for reactive streams that offers backpressure operators; each operator wraps this stream in
 * a new stage and passes that stage through ErrorReporter.onAssembly.
 */
package unnamed;

public abstract class BufferedStream {
   /**
    * Taken from the system property rx3.buffer-size with a default of 128, and clamped to at least
    * 1, so a setting of 0 becomes 1.
    */
   public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx3.buffer-size", 128).intValue());

   public static int bufferSize() {
      return BUFFER_SIZE;
  }

   public final BufferedStream onBackpressureBuffer() {
      // Uses the default size as capacity, with unbounded set to true and delayError set to false.
      return this.bufferWith(bufferSize(), false, true);
  }

   public final BufferedStream bufferWith(int capacity, boolean delayError, boolean unbounded) {
      // Rejects a non-positive capacity before any stage is built.
      ArgumentChecks.verifyPositive(capacity, "capacity");
      return ErrorReporter.onAssembly(new BackpressureBufferStream(this, capacity, unbounded, delayError, FunctionUtils.EMPTY_ACTION));
  }

   public final BufferedStream hide() {
      return ErrorReporter.onAssembly(new HiddenStream(this));
  }

   public final BufferedStream onBackpressureLatest() {
      return ErrorReporter.onAssembly(new LatestStream(this));
  }
}
