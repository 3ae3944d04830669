/*
 * Declares channel receive operations. receive and receiveCatching take a Continuation, the Java
 * form of Kotlin suspend calls; the others are poll, a select clause, an iterator and cancel with
 * a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * Receiving side of a channel.
 */
public interface ReceiveChannel {

    Object receive(Continuation continuation);

    Object receiveCatching(Continuation continuation);

    Object poll();

    SelectClause1 getOnReceive();

    ChannelIterator iterator();

    void cancel(CancellationException cause);
}
