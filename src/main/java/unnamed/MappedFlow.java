package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MappedFlow implements Flow {

    public final Flow upstream;

    public MappedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Nullable
    @Override
    public Object collect(@NotNull FlowCollector emitter, @NotNull Continuation continuation) {
        Object result = upstream.collect(new MappedCollector(emitter), continuation);
        return result == SuspendedResult.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }
}
