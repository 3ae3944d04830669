/*
 * Forwards a WebView's page-load progress to a progress bar and logs each value.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;
    public ProgressWebChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * newProgress is logged before the bar is updated. A null bar only skips the update.
     */
    @Override public void onProgressChanged(WebView view, int newProgress) {
        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{})
                        + String.valueOf(newProgress));
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }
}
