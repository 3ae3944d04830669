/*
 * Wraps a WebView safe-browsing response that may arrive either as a platform object or through
 * the support-library boundary. Each constructor fills just one of the two fields. The getters
 * build the other form through the glue converter on first use and cache it in that field.
 * showInterstitial then takes whichever path the running system supports.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import androidx.webkit.SafeBrowsingResponseCompat;
import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.ApiHelperForOMR1;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public abstract class SafeBrowsingResponseAdapter extends SafeBrowsingResponseCompat {
    public SafeBrowsingResponseAdapter(SafeBrowsingResponse safeBrowsingResponse) {
        this.frameworkResponse = safeBrowsingResponse;
    }

    public SafeBrowsingResponseAdapter(InvocationHandler invocationHandler) {
        // castToSuppLibClass returns a dynamic proxy over the handler. getFrameworkResponse later
        // unwraps it with Proxy.getInvocationHandler to rebuild the platform object.
        this.supportResponse = (SafeBrowsingResponseBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    // Prefers the framework API; otherwise goes through the support library boundary interface.
    @Override
    public void showInterstitial(boolean allowReporting) {
        ApiFeature feature = WebViewFeatureInternal.SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL;
        if (feature.isSupportedByFramework()) {
            ApiHelperForOMR1.showInterstitial(this.getFrameworkResponse(), allowReporting);
            return;
        }
        // Reached only when the platform lacks the feature. The WebView package may still provide
        // it through the support interface.
        if (feature.isSupportedByWebView()) {
            this.getSupportResponse().showInterstitial(allowReporting);
            return;
        }
        // Neither the platform nor WebView supports the feature, so the call fails with an
        // UnsupportedOperationException.
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }

    public final SafeBrowsingResponseBoundaryInterface getSupportResponse() {
        if (this.supportResponse == null) {
            // This conversion runs only for objects created from a platform response, because the
            // other constructor fills supportResponse directly.
            this.supportResponse = (SafeBrowsingResponseBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(SafeBrowsingResponseBoundaryInterface.class, WebViewGlueCommunicator.getCompatConverter().convertSafeBrowsingResponse(this.frameworkResponse));
        }
        return this.supportResponse;
    }

    public final SafeBrowsingResponse getFrameworkResponse() {
        if (this.frameworkResponse == null) {
            // The invocation handler behind the support proxy is what the converter accepts in
            // order to produce the platform response.
            this.frameworkResponse = WebViewGlueCommunicator.getCompatConverter().convertSafeBrowsingResponse(Proxy.getInvocationHandler(this.supportResponse));
        }
        return this.frameworkResponse;
    }

    public SafeBrowsingResponse frameworkResponse;

    public SafeBrowsingResponseBoundaryInterface supportResponse;
}
