/*
 * Builds one shared wrapped coroutine-suspended marker in the static initializer. It runs a call
 * by creating a continuation from the factory and executing it with the given frame.
 */
package unnamed;

public abstract class SuspendSupport
{
    public static final Object suspended;

    static {
        suspended = ResultBox.wrap(SuspendedResult.getCOROUTINE_SUSPENDED());
    }

    public static final Object getSuspended() {
        return SuspendSupport.suspended;
    }

    public static final Object execute(final ContinuationFactory createContinuationFunction, final Object frame) {
        return new ContinuationCall(createContinuationFunction.create(), frame).execute();
    }
}
