/*
 * Returns the current WebView provider package through the static WebView API.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public abstract class WebViewUtils {
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
