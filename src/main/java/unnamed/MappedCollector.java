package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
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
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                FlowCollector target = this.downstream;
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

                ConfigSnapshot snapshot = new ConfigSnapshot(
                        config.isEnabled(),
                        config.getMessage(),
                        config.getRetries(),
                        config.getTimeout(),
                        config.getLimit()
                );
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
}
