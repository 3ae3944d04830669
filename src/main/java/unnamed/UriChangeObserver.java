package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.Unit;

public final class UriChangeObserver extends ContentObserver {
  public final ChannelProvider channel;

  public UriChangeObserver(Handler handler, ChannelProvider channel) {
    super(handler);
    this.channel = channel;
  }

  @Override
  public void onChange(boolean selfChange) {
    channel.offer(Unit.INSTANCE);
  }
}
