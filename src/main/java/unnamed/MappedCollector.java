/*
 * Flow collectors that map each incoming value and emit the result downstream, written as
 * hand-built suspending state machines. The outer collector turns a ConfigResult into a
 * ConfigSnapshot and logs its fields. Binding reads an Integer from a Preferences value under the
 * owner's key, and falls back to the owner's default factory applied to the selector. Each keeps a
 * label in a ContinuationImpl, so a call resumed after the downstream collector suspends finishes
 * without mapping again. MappedFlow and its Binding create these collectors.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MappedCollector implements FlowCollector {

    public final FlowCollector downstream;

    public MappedCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Nullable
    @Override
    public final Object emit(Object value, @NotNull Continuation continuation) {
        // result holds what the coroutine was resumed with, and label holds the state.
        // invokeSuspend sets the top bit to mark a resume and calls emit again with a null value,
        // which is harmless because state 1 never reads it.
        class EmitContinuation extends ContinuationImpl {
            Object result;
            int label;

            EmitContinuation(Continuation c) {
                super(c);
            }

            @Override
            public final Object invokeSuspend(@NotNull Object o) {
                this.result = o;
                this.label |= Integer.MIN_VALUE;
                return MappedCollector.this.emit(null, this);
            }
        }

        EmitContinuation cont;
        // A continuation is reused only when its top bit marks a resume. Clearing the bit restores
        // the saved state, for example 1|MIN_VALUE back to 1. A fresh call gets a new
        // continuation.
        if (continuation instanceof EmitContinuation) {
            cont = (EmitContinuation) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new EmitContinuation(continuation);
            }
        } else {
            cont = new EmitContinuation(continuation);
        }

        Object result = cont.result;
        Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        // State 0 is the first entry. State 1 means the downstream emit suspended and has now
        // resumed. Any other state throws.
        switch (cont.label) {
            case 0:
                // Rethrows if the resume value is a failure. On the first entry result is still
                // null, so nothing is thrown.
                ResultKt.throwOnFailure(result);
                FlowCollector target = this.downstream;
                // The upstream must emit ConfigResult values; anything else fails here with
                // ClassCastException.
                ConfigResult config = (ConfigResult) value;

                String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                boolean enabled = config.isEnabled();
                String message = config.getMessage();

                String logMsg = XorCipher.decodeToString(new byte[]{}, new byte[]{})
                        + config
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                        + enabled
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                        + message;

                Logger2.d(tag, logMsg);

                // The snapshot copies five fields, calling the getters again instead of reusing
                // enabled and message.
                ConfigSnapshot snapshot = new ConfigSnapshot(
                        config.isEnabled(),
                        config.getMessage(),
                        config.getRetries(),
                        config.getTimeout(),
                        config.getLimit()
                );
                // The state is set before emitting, so if the downstream suspends, the resume
                // finds state 1 and only completes.
                cont.label = 1;
                if (target.emit(snapshot, cont) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})
                );
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps Preferences values to an Integer setting and forwards it. The same state machine as
     * above lets it resume after the downstream suspends.
     */
    public static final class Binding implements FlowCollector {
       public final FlowCollector downstream;
       public final ValueBinding owner;
       public final com.android.launcher3.n.b selector;

       public Binding(FlowCollector downstream, ValueBinding owner, com.android.launcher3.n.b selector) {
          this.downstream = downstream;
          this.owner = owner;
          this.selector = selector;
       }

       @Override
       public final Object emit(Object value, Continuation completion) {
          // state holder used when this call suspends and resumes
          final class EmitContinuation extends ContinuationImpl {
             public Object result;
             public int label;

             public EmitContinuation(Continuation parent) {
                super(parent);
             }

             @Override
             public final Object invokeSuspend(Object outcome) {
                this.result = outcome;
                this.label |= 0x80000000;
                return Binding.this.emit(null, this);
             }
          }
          EmitContinuation continuation;
          resume: {
             if (completion instanceof EmitContinuation) {
                continuation = (EmitContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                   // Subtracting MIN_VALUE clears the top bit when it is set, leaving the saved
                   // state.
                   continuation.label = label - Integer.MIN_VALUE;
                   break resume;
                }
             }
             continuation = new EmitContinuation(completion);
          }
          Object result = continuation.result;
          Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
          int state = continuation.label;
          if (state != 0) {
             if (state != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
             }
             ResultKt.throwOnFailure(result);
          } else {
             ResultKt.throwOnFailure(result);
             FlowCollector target = this.downstream;
             // The value must be a Preferences object, and any entry under the owner's key must be
             // an Integer.
             Integer stored = (Integer) ((androidx.datastore.preferences.core.Preferences) value).get(this.owner.getKey());
             // Example: when the key is absent, the default factory is invoked with the selector.
             // If it returns 5, then 5 is emitted; if the key holds 2, then 2 is emitted and the
             // factory is not called.
             Integer mapped = Boxing.boxInt(stored != null ? stored.intValue()
                   : ((Number) this.owner.getDefaultValueFactory().invoke(this.selector)).intValue());
             continuation.label = 1;
             if (target.emit(mapped, continuation) == suspended) {
                return suspended;
             }
          }

          return Unit.INSTANCE;
       }
    }
}
