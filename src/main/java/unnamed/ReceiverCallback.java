/*
 * BroadcastReceiver that forwards each non-null received Intent into a producer channel with
 * offer, which does not block the receiver callback.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverCallback extends BroadcastReceiver {
  public final ProducerScope channel;

  public ReceiverCallback(ProducerScope channel) {
    super();
    this.channel = channel;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null) {
      channel.offer(intent);
    }
  }
}
