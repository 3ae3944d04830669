package unnamed;

import kotlin.Unit;

public final class DiscardingCollector implements FlowCollector {
    public final ChannelOps channelOps;

    public DiscardingCollector(final ChannelOps channelOps) {
        this.channelOps = channelOps;
    }

    @Override
    public Object emit(final Object obj, final Continuation cont) {
        final Object send = this.channelOps.send(obj, cont);
        // Return the suspension marker so the caller suspends; otherwise discard send's result and
        // return Unit.
        return (send == CoroutineIntrinsics.getCoroutineSuspended()) ? send : Unit.INSTANCE;
    }
}
