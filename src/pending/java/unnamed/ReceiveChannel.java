package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Receiving side of a channel.
 */
public interface ReceiveChannel {

    Object receive(ContinuationHandle continuation);

    Object receiveCatching(ContinuationHandle continuation);

    Object poll();

    SelectClause getOnReceive();

    ElementIterator iterator();

    void cancel(CancellationException cause);
}
