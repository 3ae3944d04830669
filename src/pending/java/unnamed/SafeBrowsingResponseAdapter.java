package unnamed;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public class SafeBrowsingResponseAdapter extends SafeBrowsingResponseBase {
    public SafeBrowsingResponseAdapter(SafeBrowsingResponse safeBrowsingResponse) {
        this.frameworkResponse = safeBrowsingResponse;
    }

    public SafeBrowsingResponseAdapter(InvocationHandler invocationHandler) {
        this.supportResponse = (SafeBrowsingResponseBoundaryInterface)BoundaryProxies.createProxy(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    // Prefers the framework API; otherwise goes through the support library boundary interface.
    @Override
    public void showInterstitial(boolean allowReporting) {
        FeatureLevels.ApiFeature feature = WebViewFeatures.SAFE_BROWSING_SHOW_INTERSTITIAL;
        if (feature.isSupportedByFramework()) {
            FrameworkWebViewCalls.showInterstitial(this.getFrameworkResponse(), allowReporting);
            return;
        }
        if (feature.isSupportedByWebView()) {
            this.getSupportResponse().showInterstitial(allowReporting);
            return;
        }
        throw WebViewFeatures.unsupportedOperation();
    }

    public final SafeBrowsingResponseBoundaryInterface getSupportResponse() {
        if (this.supportResponse == null) {
            this.supportResponse = (SafeBrowsingResponseBoundaryInterface)BoundaryProxies.createProxy(SafeBrowsingResponseBoundaryInterface.class, WebViewGlue.getConverter().createHandler(this.frameworkResponse));
        }
        return this.supportResponse;
    }

    public final SafeBrowsingResponse getFrameworkResponse() {
        if (this.frameworkResponse == null) {
            this.frameworkResponse = WebViewGlue.getConverter().createResponse(Proxy.getInvocationHandler(this.supportResponse));
        }
        return this.frameworkResponse;
    }

    public SafeBrowsingResponse frameworkResponse;

    public SafeBrowsingResponseBoundaryInterface supportResponse;
}
