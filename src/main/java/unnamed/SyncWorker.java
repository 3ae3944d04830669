/*
 * Runs a WorkManager job that awaits syncTask.getSize and returns success or failure. doWork is
 * written as an explicit coroutine state machine rather than as a suspend function. A
 * DoWorkContinuation frame holds the resume result and a label: label 0 is the first entry, and
 * label 1 means getSize suspended and is now being resumed. Throwables from getSize or from the
 * success logging are caught into a failed ResultBox rather than thrown out of doWork, and that
 * failed box becomes Result.failure().
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.jetbrains.annotations.NotNull;

public final class SyncWorker extends CoroutineWorker {
    public final SyncTask syncTask;

    public SyncWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters, @NotNull SyncTask syncTask) {
        super(context, workerParameters);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.syncTask = syncTask;
    }

    @Override
    public Object doWork(Continuation continuation) {
        // State machine frame for resuming this suspending call.
        final class DoWorkContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public DoWorkContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                result = o;
                // Setting the sign bit marks this frame as resumed, so the re-entrant doWork call
                // reuses it instead of wrapping it in a new frame.
                label |= 0x80000000;
                return SyncWorker.this.doWork(this);
            }
        }
        DoWorkContinuation frame;
        reuse: {
            // A frame is reused only when it carries the resume bit. Otherwise the incoming
            // continuation is the caller's completion and is wrapped in a fresh frame.
            if (continuation instanceof DoWorkContinuation) {
                frame = (DoWorkContinuation) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears the resume bit through int wraparound,
                    // restoring the saved label; for example, 0x80000001 - 0x80000000 = 1.
                    frame.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new DoWorkContinuation(continuation);
        }
        Object result = frame.result;
        Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        Object outcome;
        done: {
            Throwable error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        // Only labels 0 and 1 exist, so any other value means the frame was
                        // resumed in a state this machine never sets.
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // On resume, result holds the outcome of getSize. A failed result is
                        // rethrown here and routed to the failure path.
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        ResultBox.Companion companion = ResultBox.Companion;
                        SyncTask task = syncTask;
                        // The label must be stored before the call, so that a getSize call that
                        // suspends later resumes into the label 1 branch.
                        frame.label = 1;
                        // When getSize suspends, the marker is passed straight up to the caller. A
                        // non-suspended return value is not used.
                        if (task.getSize(frame) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                }
                try {
                    Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    outcome = ResultBox.wrap(ListenableWorker.Result.success());
                    break done;
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            // Reached only through break failed, this wraps the captured throwable as a failed
            // ResultBox.
            ResultBox.Companion companion = ResultBox.Companion;
            outcome = ResultBox.wrap(ResultKt.createFailure(error));
        }
        Throwable error = ResultBox.exceptionOrNull(outcome);
        if (error != null) {
            // The stack trace is printed only when debug logging is on, but the debug message
            // below is logged either way.
            if (Logger2.isDebugEnabled()) {
                error.printStackTrace();
            }
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        // A failed outcome maps to null and so becomes Result.failure(). Otherwise the outcome is
        // cast back to the success Result.
        ListenableWorker.Result workResult = (ListenableWorker.Result) (ResultBox.isFailure(outcome) ? null : outcome);
        if (workResult == null) {
            workResult = ListenableWorker.Result.failure();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
        }
        return workResult;
    }
}
