package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Handles external links.
 */
public interface ExternalLinkHandler {

    /**
     * Whether given url can be handled.
     *
     * @param context      A {@link Context} instance.
     * @param url          A string representing a url to be handled
     * @param isAllowedUrl Whether the url is allowed
     * @return true if url can be handled.
     */
    boolean canHandle(Context context, String url, boolean isAllowedUrl);

    /**
     * Checks if the given url can be handled from the given activity.
     *
     * @param activity An {@link Activity}.
     * @param url      A string representing a url to be handled
     * @return Whether the url is handled.
     */
    boolean canHandleFromActivity(Activity activity, String url);

    /**
     * Creates an intent to handle the given url.
     *
     * @param context The current {@link Context}
     * @param url     A string representing a url  to be handled.
     * @return Intent to be launched for the URL.
     */
    Intent createIntent(Context context, String url);
}
