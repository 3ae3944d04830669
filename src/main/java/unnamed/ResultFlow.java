/*
 * A flow that applies NetworkAdapter2.buildResult to every upstream item by collecting the
 * upstream with a ResultCollector wrapped around the caller's collector. The owner, context and
 * params are fixed at construction, so every collection maps with the same inputs.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

@SuppressWarnings("unchecked")
public final class ResultFlow implements Flow {

    public final Flow upstream;
    public final NetworkAdapter2 owner;
    public final Context context;
    public final Map params;

    public ResultFlow(Flow upstream, NetworkAdapter2 owner, Context context, Map params) {
        this.upstream = upstream;
        this.owner = owner;
        this.context = context;
        this.params = params;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream
                .collect(new ResultCollector(collector, this.owner, this.context, this.params), continuation);
        // Passes the suspension marker up unchanged so that the caller suspends; any other
        // completion ends as Unit.
        if (result == SuspendedResult.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
