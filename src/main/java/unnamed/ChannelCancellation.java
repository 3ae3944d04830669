/*
 * Cancels a ViewModelHolder by passing it an IOException saying the channel was cancelled.
 */
package unnamed;

import java.io.IOException;

public abstract class ChannelCancellation {
    public static final void cancelChannel(ViewModelHolder holder) {
        holder.cancel(new IOException("Channel was cancelled"));
    }
}
