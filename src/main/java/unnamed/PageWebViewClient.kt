package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/** Keeps pages in the WebView and shows the bound progress bar while a page loads. */
class PageWebViewClient : WebViewClient() {
    private var progressBar: ProgressBar? = null

    fun bindProgressBar(bar: ProgressBar?) {
        progressBar = bar
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        progressBar?.visibility = View.GONE
    }
}
