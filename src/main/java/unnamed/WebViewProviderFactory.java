package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Factory that creates WebViewProvider instances and provides the Statics, ProfileStore and
 * WebkitToCompatConverter boundary objects.
 */
public interface WebViewProviderFactory {
    /**
     * Returns the Statics boundary object.
     */
    StaticsBoundaryInterface getStatics();
    /**
     * Creates a WebViewProviderBoundaryInterface object for the given WebView.
     */
    WebViewProviderBoundaryInterface createWebView(WebView instance);
    /**
     * Returns the ProfileStore boundary object.
     */
    ProfileStoreBoundaryInterface getProfileStore();

    /**
     * Returns the WebkitToCompatConverter boundary object.
     */
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    /**
     * Returns the list of features supported by the provider.
     *
     * @return the names of all the supported features
     */
    String[] getSupportedFeatures();
}
