// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.iab.mraid;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;

/** Shows an MRAID creative in a web view; loading it answers the listener. */
public final class MraidView extends FrameLayout {
    private final MraidViewListener listener;
    private WebView webView;

    private MraidView(Context context, MraidViewListener listener) {
        super(context);
        this.listener = listener;
    }

    public void load(String creative) {
        if (creative == null || creative.isEmpty()) {
            if (listener != null) {
                listener.onLoadFailed(this, "empty creative");
            }
            return;
        }
        webView = new WebView(getContext());
        webView.loadDataWithBaseURL(null, creative, "text/html", "UTF-8", null);
        addView(webView);
        // This stub reports success as soon as the web view's asynchronous load starts, before the
        // creative has rendered.
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    /**
     * The activity is ignored here, and this stub only makes the view visible.
     */
    public void show(Activity activity) {
        setVisibility(VISIBLE);
    }

    public void destroy() {
        removeAllViews();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    public static final class Builder {
        private MraidViewListener listener;

        public Builder setCacheControl(CacheControl cacheControl) {
            return this;
        }

        public Builder setPlaceholderTimeoutSec(int seconds) {
            return this;
        }

        public Builder setListener(MraidViewListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAdMeasurer(MraidOMSDKAdMeasurer measurer) {
            return this;
        }

        public MraidView build(Context context) {
            return new MraidView(context, listener);
        }
    }
}
