package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewProviderAdapter {
    public final WebViewProviderBoundaryInterface provider;

    public WebViewProviderAdapter(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }

    public ScriptHandle addDocumentStartScript(String script, String[] allowedOriginRules) {
        return ScriptHandle.of(provider.addDocumentStartJavaScript(script, allowedOriginRules));
    }

	public void addMessageListener(String jsObjectName, String[] allowedOriginRules, WebMessaging.Listener listener) {
		provider.addWebMessageListener(jsObjectName, allowedOriginRules, BoundaryInterfaceUtil.createInvocationHandlerFor(new MessageListenerBridge(listener)));
	}

    public void removeMessageListener(String jsObjectName) {
        provider.removeWebMessageListener(jsObjectName);
    }

    public void setAudioMuted(boolean mute) {
        provider.setAudioMuted(mute);
    }

    public void setProfile(String profileName) {
        provider.setProfile(profileName);
    }
}
