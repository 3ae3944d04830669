/*
 * SDK initialization callback that ignores both success and any failure code or message.
 */
package unnamed;

import com.kwai.network.sdk.api.KwaiInitCallback;

public class NoOpInitCallback implements KwaiInitCallback {
  @Override
  public void onFail(int code, String message) {
  }

  @Override
  public void onSuccess() {
  }
}
