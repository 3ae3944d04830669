/*
 * Builds a full-screen in-app browser entirely in code. The screen has a toolbar with a back
 * button and title, a banner container capped to a share of screen height, and a WebView with a
 * spinner filling the remaining space. onCreate reads the URL, title and an environment value from
 * the intent, loads the page and reports an event through ConfigStore2's listener. It posts the
 * banner load and NoticeBannerController setup to run on a later main-thread turn. Toolbar and
 * system back presses both go through goBackOrExit, which steps back through WebView history first
 * and otherwise opens a consent dialog whose callbacks may finish the activity.
 */
package com.veldator.renvolia

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.web.launcher.WebLauncher
import com.app.consent.ConsentHelper

import java.util.HashMap

import unnamed.AdLoader2
import unnamed.AppCoordinator
import unnamed.ConfigStore2
import unnamed.ItemMediaView
import unnamed.ActivityProvider
import unnamed.NoticeBannerController
import unnamed.SyncManager
import unnamed.XorCipher
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt

class WebPageActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; any access before that throws.
     */
    private lateinit var webView: WebView
    private var progressBar: ProgressBar? = null
    private var titleView: TextView? = null
    private var toolbar: LinearLayoutCompat? = null
    private var rootLayout: FrameLayout? = null
    private var contentContainer: ViewGroup? = null
    /**
     * Counts back presses that found no WebView history; it is never reset, so the count keeps
     * growing for the activity's lifetime.
     */
    private var backPressCount = 0

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The generated id is needed because the progress bar's ConstraintLayout constraints refer
        // to webView.id.
        webView = WebView(this).apply {
            id = View.generateViewId()
            setBackgroundColor(Color.WHITE)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            setLayerType(View.LAYER_TYPE_NONE, null)
            settings.apply {
                javaScriptEnabled = true
                defaultTextEncodingName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                // No-cache mode sends every page load to the network instead of reusing cached
                // responses.
                cacheMode = WebSettings.LOAD_NO_CACHE
                setBuiltInZoomControls(true)
                setSupportMultipleWindows(true)
                useWideViewPort = false
                loadWithOverviewMode = true
                setSupportZoom(true)
                setDomStorageEnabled(true)
                setLoadsImagesAutomatically(true)
                displayZoomControls = false
                // Together with setSupportMultipleWindows, this lets page scripts request new
                // windows; no onCreateWindow override is given here.
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                allowUniversalAccessFromFileURLs = false
                allowFileAccess = true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            // Shows the spinner while loading is below 100 and hides it at 100, e.g. 60 keeps it
            // VISIBLE and 100 sets it GONE.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }

        val density = resources.displayMetrics.density
        // dpToPx only rounds, so the density product is already in pixels, e.g. density 2.75 gives
        // 48 × 2.75 = 132 px.
        val toolbarHeight = (48 * density).dpToPx()
        
        val rootFrame = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        
        val mainLayout = androidx.appcompat.widget.LinearLayoutCompat(this).apply {
            // 1 is vertical in LinearLayoutCompat, stacking toolbar, banner container and web area
            // top to bottom.
            orientation =1
        }
        
        toolbar = androidx.appcompat.widget.LinearLayoutCompat(this).apply {
            // 0 is horizontal, placing the back button and title side by side.
            orientation = 0
            setBackgroundColor(Color.WHITE)
        }
        
        val backButton = android.widget.ImageButton(this).apply {
            setBackgroundResource(androidx.appcompat.R.drawable.abc_btn_borderless_material)
            imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#2F2F2F"))
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setOnClickListener {
                backButtonClick(it)
            }
        }
        
        toolbar!!.addView(backButton, androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
            (48 * density).dpToPx(), 
            (48 * density).dpToPx()
        ))
        
        titleView = TextView(this).apply {
            setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Title)
            isSingleLine = true
            setTextColor(Color.parseColor("#2F2F2F"))
        }
        
        // Zero width with weight 1 makes the title take whatever width the 48-dp back button
        // leaves, minus the 16-dp end margin.
        val titleLayoutParams = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(0, androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        titleLayoutParams.weight = 1f
        titleLayoutParams.gravity = Gravity.CENTER_VERTICAL
        val padding16 = (16 * density).dpToPx()
        titleLayoutParams.marginEnd = padding16
        toolbar!!.addView(titleView, titleLayoutParams)
        
        // This height is only the base; the insets listener later adds the status-bar inset to it.
        mainLayout.addView(toolbar, androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
            androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            toolbarHeight
        ))
        
        // 创建广告容器
        val adContainer = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
                androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        }
        // Wrap-content height lets the loaded banner decide the container's height, with
        // ContentHeightCapListener trimming it to maxBannerHeight.
        mainLayout.addView(adContainer, androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
            androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ))
        
        val webContainer = ConstraintLayout(this).apply {
            id = View.generateViewId()
            layoutParams = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
                androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                0
            ).apply {
                weight = 1f
            }
        }
        
        progressBar = ProgressBar(this).apply {
            id = View.generateViewId()
            val progressSize = (32 * density).dpToPx()
            // Constrained to all four edges of the WebView, the spinner is centred horizontally,
            // and a vertical bias of 0.4 puts it slightly above the middle.
            layoutParams = ConstraintLayout.LayoutParams(progressSize, progressSize).apply {
                val padding16 = (16 * density).dpToPx()
                marginStart = padding16
                marginEnd = padding16
                topMargin = padding16
                bottomMargin = padding16
                topToTop = webView.id
                bottomToBottom = webView.id
                startToStart = webView.id
                endToEnd = webView.id
                verticalBias = 0.4f
            }
            isIndeterminate = true
        }
        
        webView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        
        webContainer.addView(webView)
        webContainer.addView(progressBar)
        
        // Zero height with weight 1 gives the web area all vertical space left after the toolbar
        // and banner container.
        mainLayout.addView(webContainer, androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
            androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            weight = 1f
        })
        
        // 计算广告容器最大高度（屏幕高度的 0.382 倍）
        val screenHeight = resources.displayMetrics.heightPixels
        // For a screen height of 2400 px, this is 2400 × 0.382 = 916.8, which rounds to 917 px.
        val maxBannerHeight = (screenHeight * 0.382).dpToPx()
        
        // 监听广告容器高度变化并限制最大高度
        adContainer.addOnLayoutChangeListener(ContentHeightCapListener(maxBannerHeight, adContainer))
        // Posting defers the ad load until after this method returns and setContentView has
        // attached the tree.
        adContainer.post { loadBannerDeferred(adContainer) }
        
        rootFrame.addView(mainLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        
        // showBanner reads both references later: it attaches the controller to rootLayout and
        // appends a placeholder to contentContainer.
        rootLayout = rootFrame
        contentContainer = mainLayout
        setContentView(rootFrame)

        // 根据窗口 insets 调整工具栏顶部与根布局底部的内边距
        val baseLeft = rootFrame.paddingLeft
        // The original paddings are captured once, so each insets pass sets padding from these
        // bases instead of stacking the navigation-bar inset on earlier padding.
        val baseTop = rootFrame.paddingTop
        val baseRight = rootFrame.paddingRight
        val baseBottom = rootFrame.paddingBottom
        
        // The status-bar top inset becomes toolbar top padding and is added to its height, e.g.
        // 132 + 66 = 198 px. The navigation-bar bottom inset is added to the root's bottom
        // padding, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootFrame) { v, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            toolbar?.let {
                it.setPadding(
                    it.paddingLeft, 
                    topInset,
                    it.paddingRight, 
                    it.paddingBottom
                )
                val params = it.layoutParams
                if (params == null) {
                    throw NullPointerException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
                
                params.height = toolbarHeight + topInset
                it.layoutParams = params
            }
            v.setPadding(baseLeft, baseTop, baseRight, baseBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        
        // Requests a fresh insets dispatch so the listener runs for the current window state.
        ViewCompat.requestApplyInsets(rootFrame)

        val headers = HashMap<String, String>()
        // The URL extra is required, because the !! at loadUrl throws if it is absent.
        val url: String? = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        val title: String? = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        val environment: String? = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        webView.loadUrl(url!!, headers)
        titleView?.text = title

        // A missing environment extra is mapped as an empty string rather than null.
        val networkUnit = WebLauncher.mapLanguage(environment ?: "")

        // If no stateListener is set, the safe call skips the event.
        ConfigStore2.INSTANCE.stateListener?.onEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to networkUnit))

        // The callback is always enabled, so every system back press is routed to handleBack
        // instead of the default finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })

        // Kotlin's String?.equals accepts a null receiver, so a missing environment extra yields
        // false rather than throwing.
        val regionResult = environment.equals(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        mainLayout.post { showBannerDeferred(regionResult) }
        ConsentHelper.getInstance().queryConsent(this, pageUrl, null)
    }

    private fun loadBannerDeferred(bannerContainer: FrameLayout) {
        // Only forwards to loadBanner; it exists as the target of the post in onCreate.
        loadBanner(bannerContainer)
    }

    /**
     * The clicked view is ignored; every click runs the same back logic.
     */
    private fun backButtonClick(anyVal: Any?) {
        goBackOrExit()
    }

    private fun loadBanner(container: FrameLayout) {
        val serviceName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val baseServiceName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        
        // 尝试使用缓存或基础服务
        val finalServiceName = if (AppCoordinator.getInstance().isCached(baseServiceName)) {
            baseServiceName
        } else {
            serviceName
        }
        
        // The container is wrapped in ActivityProvider as the display target, and overlay events
        // go to a callback that ignores them.
        AdLoader2.loadAd(
            finalServiceName,
            null,
            ActivityProvider(container),
            this,
            ItemMediaView().apply { setMargin(0) },
            AdLoader2.AdParams.putEntry(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
            WebPageNoOpCallback(),
            true
        )
    }

    private fun showBannerDeferred(region: Boolean) {
        showBanner(region)
    }

    private fun showBanner(region: Boolean) {
        // Nothing is shown when the feature flag is off or when rootLayout has not been set yet.
        if (!WebLauncher.isFeatureEnabled()) return

        val container = rootLayout ?: return
        
        // The controller is given newAdConfig as a lambda, so SyncManager is only asked when the
        // controller invokes it.
        val skipGuideInit = NoticeBannerController(this) { newAdConfig() }
        
        skipGuideInit.showBanner = true
        skipGuideInit.isEnabled = region
        skipGuideInit.attachTo(container)
        
        // The height is read right after attachTo, so the placeholder uses whatever value the
        // controller reports at that moment.
        val height = skipGuideInit.bannerHeight

        // An empty view of that height is appended to the bottom of the main column, so the
        // overlaid banner sits over the spacer rather than the web content.
        contentContainer?.let { parent ->
            val placeholder = View(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
                )
            }
            parent.addView(placeholder)
        }
    }

    private fun goBackOrExit() {
        // With history, back just navigates the WebView and leaves backPressCount unchanged.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            // Example: after two earlier history-less presses, this makes the count 3, so the
            // dialog's first callback will finish the activity.
            backPressCount++
            
            ConsentHelper.getInstance().showConsentDialog(this, pageUrl, true, 
                { finishIfLimitReached(it) },
                { finishActivity() }
            )
        }
    }
    
    /**
     * The string from the dialog is ignored; only the press count decides whether to finish.
     */
    private fun finishIfLimitReached(anyVal: String) {
        if (backPressCount >= 3) {
            finish()
        }
    }
    
    /**
     * Used as the dialog's second callback, which finishes regardless of backPressCount.
     */
    private fun finishActivity() {
        finish()
    }



    private fun newAdConfig () = SyncManager.getInstance().observeSyncing(true)

    /**
     * Recomputed from ConfigStore2 on every access, so each consent call reads the current stored
     * value.
     */
    private val pageUrl: String
        get() = ConfigStore2.INSTANCE.selectValue(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))



    private fun handleBack() {
        
        // System back uses the same path as the toolbar button.
        this.goBackOrExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading is stopped before destroy, and both happen after super.onDestroy.
        webView?.stopLoading()
        webView?.destroy()
    }
    
    private fun Float.dpToPx(): Int {
        // roundToInt rounds to the nearest integer, with ties going up, e.g. 131.5 becomes 132; no
        // density scaling happens here.
        return roundToInt()
    }
    
    private fun Double.dpToPx(): Int {
        return roundToInt()
    }
}
