/*
 * Wraps an ad SDK so callers can check its state and version, initialize it with an app id and
 * listener, and fetch bidding tokens.
 */
package unnamed;

import android.content.Context;

import com.vungle.ads.InitializationListener;

public interface AdSdkWrapper {

    boolean isInitialized();

    String getSdkVersion();

    void initialize(Context appContext, String appId, InitializationListener listener);

    String getBiddingToken(Context context);

}
