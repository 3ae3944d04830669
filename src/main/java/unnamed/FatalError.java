package unnamed;

/** An error after which the attempt is not retried. */
public class FatalError extends RuntimeException {
}
