/*
 * Forwards each value a flow emits into the held channel through send, passing the collector's own
 * continuation so that send can suspend the collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.channels.Channel;
import kotlin.Unit;

public final class DiscardingCollector implements FlowCollector {
    public final Channel channelOps;

    public DiscardingCollector(final Channel channelOps) {
        this.channelOps = channelOps;
    }

    @Override
    public Object emit(final Object obj, final Continuation cont) {
        final Object send = this.channelOps.send(obj, cont);
        // The suspension marker is passed back unchanged so the caller suspends; a send that
        // completes at once reports Unit instead.
        return (send == SuspendedResult.getCOROUTINE_SUSPENDED()) ? send : Unit.INSTANCE;
    }
}
