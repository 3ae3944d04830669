package unnamed;

public abstract class ErrorTypes {
    /** The attempt was called off. */
    public static class Cancelled extends RuntimeException {
    }
}
