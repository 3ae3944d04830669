/*
 * Runs a search screen that shows a row of recently launched apps and two message slots before a
 * search, then shows results in a WebView loaded from a fixed URL prefix plus the encoded query.
 * One WebView lives in a companion-level pool and outlives activity instances. onResume takes it
 * from the pool, places it behind the other content and installs progress clients. onDestroy stops
 * it, blanks it, detaches it and puts it back with its context switched to the application
 * context. Typing toggles the clear button, the search action or Enter runs performSearch, and
 * Back steps through WebView history before closing.
 */
package com.sytedex

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.AdHost
import unnamed.AppInfoItem
import unnamed.AppLauncher
import unnamed.EventReporter
import unnamed.InputMethods
import unnamed.LayoutIds2
import unnamed.Logger2
import unnamed.MessageBubbleView
import unnamed.MessageRenderInfo
import unnamed.PageWebViewClient
import unnamed.ProgressWebChromeClient
import unnamed.RecentAppsAdapter
import unnamed.RecentAppsViewModel
import unnamed.ViewIds6
import androidx.core.view.WindowInsetsControllerCompat
import unnamed.XorCipher

/**
 * Acts as an AdHost by exposing adContentLayout as the message container, a fixed position string,
 * its own simple class name as the entrance, and its own lifecycle.
 */
class SearchActivity : AppCompatActivity(), AdHost {

    companion object {
        private val startupKey: String = String(
            Base64.decode(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0),
            StandardCharsets.UTF_8
        )

        /**
         * Built once when the companion is initialized; buildSearchUrl appends the encoded query
         * straight after it, so the prefix must end where the query value starts.
         */
        private val searchUrlPrefix: String = String(
            Base64.decode(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0),
            StandardCharsets.UTF_8
        )

        // Pooled WebViews are wrapped in a MutableContextWrapper so they can be handed to a new host
        private val webViewPool: MutableList<WebView> = ArrayList(1)
        /**
         * Builds a WebView only when the pool is empty, then removes it from the pool so two hosts
         * never hold the same pooled instance. Pointing the wrapper at the new activity lets the
         * view use that activity as its context. clearHistory drops the previous session's back
         * stack, and resumeTimers reverses the pauseTimers call made in recycleWebView.
         */
        private fun obtainWebView(activity: Context): WebView {
            if (webViewPool.isEmpty()) {
                webViewPool.add(createWebView(MutableContextWrapper(activity)))
            }
            return webViewPool.removeAt(0).apply {
                (context as MutableContextWrapper).baseContext = activity
                clearHistory()
                resumeTimers()
            }
        }

        /**
         * Stops loading before blanking the page, then detaches the view so the next contentLayout
         * can add it, since a view that still has a parent cannot be added elsewhere. It is
         * rebased to the application context so the pool keeps no reference to a destroyed
         * activity. The finally block returns the view to the pool even if a step throws, and the
         * contains check keeps it from being added twice.
         */
        private fun recycleWebView(wv: WebView, activity: Context) {
            try {
                wv.stopLoading()
                // Loads empty content over the last results so the next host does not briefly show
                // the old page.
                wv.loadDataWithBaseURL(
                    null,
                    "",
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    null
                )
                wv.clearHistory()
                wv.pauseTimers()
                // Only the chrome client is cleared here; setupWebView installs new chrome and
                // page clients after the next obtain.
                wv.webChromeClient = null
                (wv.parent as ViewGroup?)?.removeView(wv)
                (wv.context as MutableContextWrapper).baseContext = activity.applicationContext
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (!webViewPool.contains(wv)) {
                    webViewPool.add(wv)
                }
            }
        }

        /**
         * The entrance extra is added only when it is non-null and non-empty; every reader later
         * falls back to an empty string when it is absent.
         */
        fun start2(context: Context, entrance: String?) {
            val intent = Intent(context, SearchActivity::class.java)
            if (!TextUtils.isEmpty(entrance)) {
                intent.putExtra(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    entrance
                )
            }
            context.startActivity(intent)
        }

        /**
         * URLEncoder uses form encoding, so a query such as "a b&c" becomes "a+b%26c" before it is
         * appended to the prefix.
         */
        private fun buildSearchUrl(query: String): String {
            return searchUrlPrefix + URLEncoder.encode(query, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        private fun createWebView(ctx: Context): WebView {
            return WebView(ctx).apply {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                settings.apply {
                    javaScriptEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    domStorageEnabled = true
                    setDatabaseEnabled(true)
                }
            }
        }
    }

    private var backView: View? = null
    private var inputView: EditText? = null
    private var contentLayout: FrameLayout? = null
    private var webView: WebView? = null
    private var webProgressBar: ProgressBar? = null
    private var clearInputView: View? = null
    private var adContentLayout: FrameLayout? = null
    private var adContentLayout2: FrameLayout? = null
    private var beforeSearchLayout: View? = null
    private var recentAppsRecyclerView: RecyclerView? = null
    /**
     * Lazy, so ViewModelProvider is first called from bindViews, after super.onCreate has run.
     */
    private val viewModel by lazy { createViewModel() }
    private val recentAppsAdapter = RecentAppsAdapter().apply { setOnItemClickListener { adapter, view, i -> onRecentAppClicked(adapter, view, i) } }

    /**
     * Lazy, so the slots are created on first access in bindViews, once adContentLayout2 has been
     * found; createAdSlot2 would otherwise get a null container.
     */
    private val adSlot by lazy { createAdSlot() }
    private val adSlot2 by lazy { createAdSlot2() }

    override fun getMsgView(): ViewGroup? = adContentLayout
    override fun getPosition(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    override fun getEntrance(): String {
        return SearchActivity::class.java.simpleName
    }

    override fun getOwnerLifecycle() = lifecycle

    /**
     * Reports the click together with the entrance extra, then looks up the package of the clicked
     * AppInfoItem. It clears the launch intent's action and removes one category before starting
     * it. Only a launch intent that was found gets recorded through viewModel.recordLaunch;
     * otherwise the package is only logged.
     */
    private fun onRecentAppClicked(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        EventReporter.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        EventReporter.trackClick(intent?.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: "")
        val pkg = (adapter.data[i] as AppInfoItem).packageName
        val launchIntent = AppLauncher.getLaunchIntent(this@SearchActivity, pkg)
        if (launchIntent != null) {
            launchIntent.action = null
            launchIntent.removeCategory(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            startActivity(launchIntent)
            viewModel.recordLaunch(pkg)
        } else {
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + pkg)
        }
    }

    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun onClearClicked(v: View?) {
        resetSearch()
    }

    /**
     * IME_NULL with a non-null event means a hardware Enter key. Returning true consumes both the
     * down and the up event. The query is trimmed, so input made only of spaces reaches
     * performSearch as "" and shows the toast.
     */
    private fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
            val query = inputView?.text?.toString()?.trim()
            // a hardware Enter comes down and up: the search runs on the down alone
            if (event?.action != KeyEvent.ACTION_UP) performSearch(query)
            return true
        }
        return false
    }

    /**
     * WebView history is consulted only while results are visible; on the pre-search screen Back
     * closes the activity.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        var handled = false
        if (webView?.visibility == View.VISIBLE) {
            handled = goBackInWebView()
        }
        if (!handled) {
            super.onBackPressed()
        }
    }

    /**
     * The window is set up before super.onCreate: content is drawn behind a transparent status
     * bar, and from API 28 it also extends into short-edge display cutouts. Light status and
     * navigation bar appearance gives dark icons over a light background.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= 28) {
                val lp = this.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                this.attributes = lp
            }
        }
        WindowInsetsControllerCompat(window, window.decorView).apply {
            setAppearanceLightStatusBars(true)
            setAppearanceLightNavigationBars(true)
        }
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds2.activity_search)
        bindViews()

        // The entrance extra is reported here as an empty string when it is missing.
        val entrance = intent?.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        EventReporter.trackLoadFailure(entrance ?: "")
    }

    /**
     * Returning the view to the pool and clearing the field keeps this destroyed activity from
     * touching the instance the next host will use.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.let { recycleWebView(it, this@SearchActivity) }
        webView = null
    }

    /**
     * The WebView is attached on the first resume only, because the field stays set until
     * onDestroy. Index 0 puts it beneath the other children of contentLayout, and it stays GONE
     * until a search makes it visible.
     */
    override fun onResume() {
        super.onResume()
        if (webView == null) {
            webView = obtainWebView(this)
            contentLayout?.addView(webView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            webView?.visibility = View.GONE
            setupWebView()
        }
    }

    /**
     * Both clients share webProgressBar, so page events from either one can drive the same bar.
     */
    private fun setupWebView() {
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView?.webChromeClient = ProgressWebChromeClient(webProgressBar)
        webView?.webViewClient = PageWebViewClient().apply {
            bindProgressBar(webProgressBar)
        }
    }

    private fun createViewModel(): RecentAppsViewModel {
        return ViewModelProvider(this).get(RecentAppsViewModel::class.java)
    }

    /**
     * The views are found first because the listeners, the RecyclerView setup and the lazy slots
     * below all read these fields.
     */
    fun bindViews() {
        backView = findViewById(ViewIds6.backView)
        inputView = findViewById(ViewIds6.inputView)
        contentLayout = findViewById(ViewIds6.contentLayout)
        webProgressBar = findViewById(ViewIds6.webProgressBar)
        clearInputView = findViewById(ViewIds6.clearInputView)
        adContentLayout = findViewById(ViewIds6.adContentLayout)
        adContentLayout2 = findViewById(ViewIds6.adContentLayout2)
        beforeSearchLayout = findViewById(ViewIds6.beforeSearchLayout)
        recentAppsRecyclerView = findViewById(ViewIds6.recentAppsRecyclerView)


        clearInputView?.visibility = View.GONE
        backView?.setOnClickListener(::onBackClicked)
        clearInputView?.setOnClickListener(::onClearClicked)
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clearInputView?.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }
        })
        inputView?.setOnEditorActionListener(::onEditorAction)

        // Setup RecyclerView
        recentAppsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            adapter = recentAppsAdapter
        }

        // Collect recent apps flow from ViewModel
        lifecycleScope.launch {
            viewModel.recentApps().collectLatest {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + it.size
                )
                // The adapter gets its own mutable copy of each emitted list.
                recentAppsAdapter.setList(it.toMutableList())
            }
        }
        viewModel.load()

        // These calls create both slots and start the animation each slot returns.
        adSlot.fadeIn().start()
        adSlot2.fadeIn().start()
    }

    private fun createAdSlot(): MessageBubbleView {
        return MessageBubbleView(this, true)
    }

    private fun createAdSlot2(): MessageBubbleView {
        return MessageBubbleView(MessageRenderInfo(this, adContentLayout2))
    }

    /**
     * Returns true only if goBack was issued and the back-forward list is not at index 0 on a URL
     * whose host is null or blank. A false result lets onBackPressed fall through to the default
     * Back handling.
     */
    private fun goBackInWebView(): Boolean {
        var handled: Boolean = true
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            handled = false
        }
        val backForwardList = webView?.copyBackForwardList()
        val currentIndex = backForwardList?.currentIndex
        // On the first history entry, a page without a host leaves nothing to go back to
        if (currentIndex == 0) {
            val url = backForwardList?.currentItem?.url
            if (url?.let { Uri.parse(it)?.host }.isNullOrBlank()) {
                handled = false
            }
        }
        return handled
    }

    /**
     * Returns to the pre-search screen; the last page stays loaded in the hidden WebView until the
     * next search replaces it.
     */
    private fun resetSearch() {
        inputView?.setText("")
        webView?.visibility = View.GONE
        webProgressBar?.visibility = View.GONE
        beforeSearchLayout?.visibility = View.VISIBLE
        inputView?.requestFocus()
    }

    /**
     * The screen event is reported before the empty check, so empty attempts are counted too.
     * isEmpty is true for null, so the !! below only sees a non-empty string. If no WebView is
     * attached yet, loadUrl is skipped but the layouts still switch.
     */
    private fun performSearch(query: String?) {
        val joinKey = intent?.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        EventReporter.trackScreen(joinKey ?: "")

        if (TextUtils.isEmpty(query)) {
            Toast.makeText(this, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_LONG).show()
            return
        }
        inputView?.let { InputMethods.hideSoftInput(it) }
        webView?.loadUrl(buildSearchUrl(query!!))
        webView?.visibility = View.VISIBLE
        beforeSearchLayout?.visibility = View.GONE
    }
}
