/*
 * A flow collector that turns each upstream ConfigResult into a ConfigEntry through
 * NetworkAdapter2.buildResult and emits it downstream, written as a Kotlin suspending state
 * machine. A local continuation records the step reached. At label 0, emit builds and emits the
 * entry; at label 1, it resumes after the downstream emit suspended. The high bit of label marks a
 * continuation that is being resumed, so emit reuses it instead of wrapping it again.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings("unchecked")
public final class ResultCollector implements FlowCollector {

    public final FlowCollector downstream;
    public final NetworkAdapter2 owner;
    public final Context context;
    public final Map params;

    public ResultCollector(FlowCollector downstream, NetworkAdapter2 owner, Context context, Map params) {
        this.downstream = downstream;
        this.owner = owner;
        this.context = context;
        this.params = params;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final class EmitContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                this.result = outcome;
                // Flags the continuation as resumed; re-entering emit with a null value does no
                // harm, because step 1 never reads value.
                this.label |= Integer.MIN_VALUE;
                return ResultCollector.this.emit(null, this);
            }
        }
        EmitContinuation sm;
        // Resumes the pending continuation when re-entered, otherwise starts a new one.
        reuse: {
            if (continuation instanceof EmitContinuation) {
                sm = (EmitContinuation) continuation;
                int current = sm.label;
                if ((current & Integer.MIN_VALUE) != 0) {
                    // Clears the flag but keeps the step: a label of Integer.MIN_VALUE | 1 becomes
                    // 1.
                    sm.label = current - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            sm = new EmitContinuation(continuation);
        }
        Object pending = sm.result;
        Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        int label = sm.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Resumed after the downstream emit: a failure is rethrown, otherwise emit finishes
            // with Unit.
            ResultKt.throwOnFailure(pending);
        } else {
            ResultKt.throwOnFailure(pending);
            FlowCollector collector = this.downstream;
            ConfigResult configResult = (ConfigResult) value;
            ConfigEntry decision = this.owner.buildResult(this.context, this.params, configResult);
            // Set before emitting, so a suspended downstream resumes at step 1 instead of building
            // the entry again.
            sm.label = 1;
            if (collector.emit(decision, sm) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

}
