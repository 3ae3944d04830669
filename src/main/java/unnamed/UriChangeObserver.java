/*
 * ContentObserver that offers Unit into a producer channel on each change; callbacks run on the
 * Handler passed in, and selfChange is not used.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.Unit;

public final class UriChangeObserver extends ContentObserver {
  public final ProducerScope channel;

  public UriChangeObserver(Handler handler, ProducerScope channel) {
    super(handler);
    this.channel = channel;
  }

  @Override
  public void onChange(boolean selfChange) {
    channel.offer(Unit.INSTANCE);
  }
}
