package unnamed;

import android.content.Context;

/**
 * The content SDK's entry (AdsBridge implements it) as ServiceLocator2 hands it to ViewHostManager: it opens
 * the SDK's page for a user and makes the banner attachment a screen hosts.
 */
public interface AdsProvider {
    // Starts the SDK with the app's options (AppRegistry, at the app's start)
    void initialize(Context context);

    void openSettings(Context context, String userId);

    ViewAttachment createAttachment();
}
