package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverCallback extends BroadcastReceiver {
  public final ChannelProvider channel;

  public ReceiverCallback(ChannelProvider channel) {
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
