package unnamed;

/** Carries the error that made an attempt fail as its cause. */
public class WrappedError extends RuntimeException {
    public WrappedError(Throwable cause) {
        super(cause);
    }
}
