/*
 * A coroutine scope that is itself a channel and also exposes one.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

public interface ChannelProvider extends CoroutineScope, Channel {
	public Channel getChannel();
}
