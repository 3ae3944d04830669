/*
 * Single-method callback that is told to cancel, given the Throwable cause.
 */
package unnamed;

public interface CancelHandler {
    void cancel(Throwable cause);
}
