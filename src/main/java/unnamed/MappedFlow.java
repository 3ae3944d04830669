/*
 * Flow wrappers that collect their upstream through MappedCollector or MappedCollector.Binding, so
 * each collector passed in receives the upstream values in mapped form.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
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
        // A new MappedCollector is created for each collect call. If the upstream suspends, the
        // marker is returned; otherwise the upstream result is dropped and Unit is returned.
        Object result = upstream.collect(new MappedCollector(emitter), continuation);
        return result == SuspendedResult.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    /**
     * Carries the owner and selector over to a new MappedCollector.Binding on each collect, so
     * each collector maps Preferences values against the same key and default.
     */
    public static final class Binding implements Flow {
       public final Flow source;
       public final ValueBinding owner;
       public final com.android.launcher3.n.b selector;

       public Binding(Flow source, ValueBinding owner, com.android.launcher3.n.b selector) {
          this.source = source;
          this.owner = owner;
          this.selector = selector;
       }

       @Override
       public Object collect(FlowCollector value, Continuation completion) {
          Object result = this.source.collect(new MappedCollector.Binding(value, this.owner, this.selector), completion);
          return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
       }
    }
}
