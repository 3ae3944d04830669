/*
 * Wraps a WebView provider boundary object and forwards script, message-listener, audio and
 * profile calls to it, converting between the public webkit types and boundary types where a call
 * needs it.
 */
package unnamed;

import androidx.webkit.ScriptHandler;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.ScriptHandlerImpl;
import androidx.webkit.internal.WebMessageListenerAdapter;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebViewProviderAdapter {
    public final WebViewProviderBoundaryInterface provider;

    public WebViewProviderAdapter(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }

    public ScriptHandler addDocumentStartScript(String script, String[] allowedOriginRules) {
        // The boundary returns its own handler object, which toScriptHandler wraps as a
        // ScriptHandler for the caller.
        return ScriptHandlerImpl.toScriptHandler(provider.addDocumentStartJavaScript(script, allowedOriginRules));
    }

	public void addMessageListener(String jsObjectName, String[] allowedOriginRules, WebViewCompat.WebMessageListener listener) {
		// The listener is wrapped first in an adapter and then in an invocation handler so it can
		// be passed across the boundary by reflection.
		provider.addWebMessageListener(jsObjectName, allowedOriginRules, BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new WebMessageListenerAdapter(listener)));
	}

    public void removeMessageListener(String jsObjectName) {
        // Takes the same jsObjectName that was given to addMessageListener.
        provider.removeWebMessageListener(jsObjectName);
    }

    public void setAudioMuted(boolean mute) {
        provider.setAudioMuted(mute);
    }

    public void setProfile(String profileName) {
        provider.setProfile(profileName);
    }
}
