package unnamed;

/** Runnables made from method references. */
public final class RunnableUtils {
    private RunnableUtils() {
    }

    public static Runnable fromMethod(Runnable method) {
        return method;
    }
}
