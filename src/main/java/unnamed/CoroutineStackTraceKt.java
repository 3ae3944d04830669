/*
 * Builds a marker stack frame whose class is "_COROUTINE." plus name and whose method is "_", with
 * file and line copied from the throwable's top frame.
 */
package unnamed;

public abstract class CoroutineStackTraceKt {
    public static final String COROUTINE_MARKER = "_COROUTINE";

    public static final StackTraceElement stackTraceFor(Throwable t, String name) {
        return createStackTraceElement(t, name);
    }

    public static final StackTraceElement createStackTraceElement(Throwable throwable, String name) {
        // The throwable needs at least one stack frame, because index 0 is read directly.
        StackTraceElement baseFrame = throwable.getStackTrace()[0];
        return new StackTraceElement(COROUTINE_MARKER + "." + name, "_", baseFrame.getFileName(), baseFrame.getLineNumber());
    }
}
