package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class ResultFlow implements AsyncFlow {

    public final AsyncFlow upstream;
    public final NetworkAdapter2 owner;
    public final Context context;
    public final Map params;

    public ResultFlow(AsyncFlow upstream, NetworkAdapter2 owner, Context context, Map params) {
        this.upstream = upstream;
        this.owner = owner;
        this.context = context;
        this.params = params;
    }

    @Override
    public Object collect(Emitter collector, SuspendContinuation continuation) {
        Object result = this.upstream
                .collect(new ResultCollector(collector, this.owner, this.context, this.params), continuation);
        if (result == SuspendedResult.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.a;
    }
}
