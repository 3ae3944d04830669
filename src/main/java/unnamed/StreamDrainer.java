/*
 * Runs a task only when it is a BufferedTask that needs draining or its scope size reaches 1048576
 * (2^20); otherwise it returns Unit without executing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class StreamDrainer {

    public static final Object drainIfLarge(TaskResult task, Continuation continuation) {
        TaskSupport.prepare(task);
        BufferedTask bufferedTask = (task instanceof BufferedTask) ? (BufferedTask) task : null;
        if ((bufferedTask != null && bufferedTask.needsDrain()) || ScopeSizes.sizeOf(task.getScope()) >= 1048576) {
            Object result = task.execute(continuation);
            // Passes the coroutine suspension marker through so the caller suspends; any other
            // result is replaced by Unit.
            return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
