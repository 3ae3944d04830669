package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Reactive event streams for broadcasts and content changes. */
public final class SystemEventFlows {

  public static final SystemEventFlows INSTANCE = new SystemEventFlows();

  /**
   * Emits received broadcast intents as a flow; the receiver is registered
   * on collection and unregistered when the collection ends.
   */
  public final Flow registerReceiverFlow(Context context, IntentFilter filter) {
    XorCipher.decodeToString(new byte[] {}, new byte[] {});
    XorCipher.decodeToString(new byte[] {}, new byte[] {});
    return FlowKt.callbackFlow(new ReceiverFlowProducer(
            context,
            filter,
            null
    ));
  }

  /**
   * Emits Unit once right away and then on each change of the given Uri.
   */
  public final Flow contentObserverFlow(Context context, Uri uri) {
    XorCipher.decodeToString(new byte[] {}, new byte[] {});
    XorCipher.decodeToString(new byte[] {}, new byte[] {});
    return FlowKt.callbackFlow(new ContentObserverProducer(
            context,
            uri,
            null
    ));
  }
}
