/*
 * Loads one native ad through the Google Mobile Ads AdLoader, holds it in nativeAd, and later
 * binds its headline, body, icon, media, call-to-action and advertiser or store badge into a
 * caller-supplied layout wrapped in a NativeAdView. prepare must run before prepareView, because
 * only the load callback fills nativeAd, which prepareView, isAvailable and the slot getters read
 * and destroy clears. populateAdView stores a weak activity reference and cleanupAction; after a
 * click, scheduleCleanup uses both to remove the views and destroy the presenter once the activity
 * is destroyed or resumes at least 320 ms later. Paid events are converted from micros and
 * forwarded together with a revenue record.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.lang.ref.WeakReference

class NativeAdPresenter(adContext: AdConfig2) : BaseHost(adContext) {

    /**
     * Written only by the load callback in prepare and cleared by destroy, so it is null before
     * loading finishes and after teardown.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Set by populateAdView to the runnable that empties the container and destroys this
     * presenter. The close button and scheduleCleanup both run this same instance, so it stays
     * null until a view has been populated.
     */
    var cleanupAction: Runnable? = null
    /**
     * Weak so this presenter does not keep the activity alive. scheduleCleanup reads it to find
     * the lifecycle or the decor view to post to.
     */
    private var activityRef: WeakReference<Activity>? = null

    init {
        setDelayed(true)
    }

    // ==================== 1. initialize ====================

    override fun prepare(context: Context) {
        val adUnitId = getUniqueId()

        register()

        // The media aspect ratio depends on this config comparison: landscape when it matches,
        // portrait otherwise.
        val isDepth = getConfig().getString(XorCipher.decodeToString(byteArrayOf(),byteArrayOf())) == XorCipher.decodeToString(byteArrayOf(),byteArrayOf())

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setMediaAspectRatio(if(isDepth) NativeAdOptions.MEDIA_ASPECT_RATIO_LANDSCAPE else NativeAdOptions.MEDIA_ASPECT_RATIO_PORTRAIT)
            .build()

        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                if (isShown() || isDestroyed()){
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
                    return@forNativeAd
                }
                Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${hashCode()}${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${isShown()} ${isDestroyed()}]")
                // The ad is stored before dismiss() runs, so anything reached from that call
                // already sees it through isAvailable and getNativeAd.
                nativeAd = ad
                dismiss()
            }
            .withAdListener(object : AdListener() {
                override fun onAdImpression() {
                    super.onAdImpression()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
                    // Impressions are routed to show() through the companion helper.
                    notifyImpression(this@NativeAdPresenter)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
                    // A click first reports through notifyShown, then arms the deferred teardown
                    // tied to the activity lifecycle.
                    notifyShown()
                    scheduleCleanup()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${error.message}")
                    // The numeric error code is passed as a string alongside the SDK message.
                    dismissWithError(TextPair(error.code.toString(), error.message, ))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
                }
            })
            .withNativeAdOptions(nativeAdOptions)
            .build()

        // Each prepare call builds a fresh loader and issues one request.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    // ==================== 2. getView ====================

    override fun onCreateView(context: Context, adContainerLayout: ViewGroup) {
        prepareView(context, adContainerLayout, null)
    }

    override fun prepareView(
        context: Context,
        adContainerLayout: ViewGroup,
        options: AdDisplayOptions?
    ) {
        // The ad is read into a local once, so every later step uses the same instance even if
        // nativeAd changes meanwhile.
        val ad = nativeAd
        // onCreated runs before any check, so it is reached even when the following checks report
        // a failure.
        onCreated()

        if (ad == null) {
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf())))
            return
        }

        // isAvailable tests nativeAd again, so this branch fails only if the field was cleared
        // after the snapshot above.
        if (!isAvailable()) {
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf())))
            return
        }

        val activity = findActivity(context, adContainerLayout)

        if (activity == null) {
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf())))
            return
        }

        ad.setOnPaidEventListener(object : OnPaidEventListener {
            override fun onPaidEvent(adValue: AdValue) {
                Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${adValue.valueMicros}")
                // Micros are converted to currency units: 1,500,000 micros gives 1.5, and
                // notifyPaidEvent then receives 1500.0.
                val revenue = adValue.valueMicros / 1000000.0
                notifyPaidEvent(this@NativeAdPresenter, revenue * 1000f)
                val adInfo = AdRevenueInfo(
                    getNativeAd(this@NativeAdPresenter), getPlacement(),
                    revenue,
                    adValue.currencyCode,
                    getSlotId(),
                    "",
                    "",
                    getAdUnit())
                adInfo.precisionType = adValue.precisionType
                setDataStore(adInfo)
                cancel()
            }
        })

        // The view is built into the container returned by attachTo, not directly into
        // adContainerLayout, with options replaced by whatever resolveSession returns.
        val targetContainer = attachTo(adContainerLayout)
        val options = resolveSession(options)

        populateAdView(activity, targetContainer, ad, options)
    }

    fun populateAdView(
        activity: Activity,
        containerLayout: ViewGroup,
        ad: NativeAd,
        options: AdDisplayOptions?
    ) {
        // With no options supplied, an AdMessageView layout is used. inflate2 must run before the
        // view fields below are read.
        var options: AdDisplayOptions = options ?: AdMessageView()
        options.inflate2(activity, containerLayout, null)

        // activityRef is replaced only when an activity is found; otherwise the previous reference
        // is kept.
        val curActivity = findActivity(activity, containerLayout)
        if (curActivity != null) {
            activityRef = WeakReference(curActivity)
        }

        val headline: String? = ad.headline
        val body: String? = ad.body
        val icon = ad.icon
        val callToAction: String? = ad.callToAction
        val store: String? = ad.store
        val advertiser: String? = ad.advertiser

        options.titleView?.text = headline
        options.descriptionView?.text = body

        // A ready drawable is preferred over the URI. A URI is loaded asynchronously, into the
        // ImageView itself or, for other views, through ViewTargetWrapper.
        if (icon != null) {
            if (icon.drawable != null) {
                options.iconView?.apply {
                    if (this is ImageView) {
                        setImageDrawable(icon.drawable)
                    } else {
                        background = icon.drawable
                    }
                }
            }
            else if (icon.uri != null) {
                options.iconView?.apply {
                    if (this is ImageView) {
                        ImageLoader2.with(this).load(icon.uri).apply(ImageRequestBuilder()).into(this)
                    } else {
                        ImageLoader2.with(this).load(icon.uri).apply(ImageRequestBuilder()).into(ViewTargetWrapper(this))
                    }
                }
            }
        }

        val density = activity.resources.displayMetrics.density

        var mediaView: MediaView? = null
        val container = options.mediaContainer
        if (container != null) {
            // A new MediaView is created on every call and fills the container with MATCH_PARENT
            // in both directions.
            mediaView = MediaView(activity)
            mediaView.setMediaContent(ad.mediaContent)
            mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)

            // Fill container
            val mediaParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.addView(mediaView, mediaParams)

            // ★ Handle MediaView sizing after layout ★
            if (mediaView.isLaidOut && !mediaView.isLayoutRequested) {
                if (mediaView.width > 0 && mediaView.height < 120) {
                    val aspectRatio = 0.618
                    val newHeight = (mediaView.width * aspectRatio - 48).toInt()
                    val lp = mediaView.layoutParams
                    lp.height = newHeight
                    mediaView.layoutParams = lp
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${mediaView.height}${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${mediaView.layoutParams.height}")
                    mediaView.post(LayoutRequestRunnable(mediaView))
                }
            } else {
                mediaView.addOnLayoutChangeListener(MediaViewLayoutListener(mediaView))
            }

            // Video info log
            val mediaContent = ad.mediaContent
            Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${mediaContent?.hasVideoContent()}${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${mediaContent?.mainImage != null}")
        }

        // Build UI
        val actionView: View? = options.actionView
        // Only a TextView receives the call-to-action text, but any action view is still
        // registered with the NativeAdView below.
        val callToActionView = if (actionView is TextView) actionView else null
        callToActionView?.text = callToAction

        // "Ad" badge
        var sponsoredText: String
        var adBadgeView: TextView? = null
        // Decides whether the badge is registered as advertiserView or storeView.
        var adTextType = 0 // 0=none, 1=store, 2=advertiser
        val logoPlaceholder = options.logoView
        if (logoPlaceholder != null) {
            // The advertiser name wins when non-empty; otherwise the store name is used, and an
            // empty result produces no badge.
            if (!advertiser.isNullOrEmpty()) {
                sponsoredText = advertiser
                adTextType = 2
            } else {
                adTextType = 1
                sponsoredText = store ?: ""
            }
            if (!sponsoredText.isEmpty()) {
                // A TextView placeholder is reused and a ViewGroup gets a child TextView. Any
                // other view is swapped in its parent for a TextView that copies its id, layout
                // params and background; without a parent, the new TextView is still returned but
                // is never attached.
                adBadgeView = if (logoPlaceholder is TextView) {
                    logoPlaceholder.text = sponsoredText
                    logoPlaceholder
                } else {
                    val tv = TextView(logoPlaceholder.context).apply {
                        text = sponsoredText
                        // The text is drawn in white at 0x99 alpha, about 60%, at size 8.
                        setTextColor(0x99FFFFFF.toInt())
                        textSize = 8f
                    }
                    if (logoPlaceholder is ViewGroup) {
                        logoPlaceholder.addView(tv)
                    } else {
                        val parent = logoPlaceholder.parent as? ViewGroup
                        if (parent != null) {
                            parent.removeView(logoPlaceholder)
                            tv.id = logoPlaceholder.id
                            tv.layoutParams = logoPlaceholder.layoutParams
                            tv.background = logoPlaceholder.background
                            parent.addView(tv)
                        }
                    }
                    tv
                }
            }
        }

        val closeButton = options.closeView
        val runnable =
            Runnable {
                // Clears the container that was just populated and destroys this presenter. The
                // close button and scheduleCleanup share this instance.
                clearAdViews(this, containerLayout)
            }
        cleanupAction = runnable
        closeButton?.setOnClickListener { v -> runOnClick(runnable, v) }

        // Set up NativeAdView
        val nativeAdView = NativeAdView(activity)
        nativeAdView.id = View.generateViewId()
        if (options.mediaContainer != null) {
            // mediaView is non-null exactly when a media container exists.
            nativeAdView.mediaView = mediaView
        }
        nativeAdView.callToActionView = options.actionView
        nativeAdView.iconView =  options.iconView
        nativeAdView.headlineView = options.titleView
        nativeAdView.bodyView = options.descriptionView
        if (adBadgeView != null) {
            if (adTextType == 2) {
                nativeAdView.advertiserView = adBadgeView
            } else {
                nativeAdView.storeView = adBadgeView
            }
        }
        // Positive ad-size dimensions override the root view's params, and a missing width falls
        // back to MATCH_PARENT. For example, a size of 0×250 gives MATCH_PARENT × 250, while 0×0
        // keeps the old height.
        var adView: View? = options.view
        if (adView != null) {
            val adViewLp = adView.layoutParams
            val adSize = options.getAdSize(activity)
            if (adSize.height > 0 || adSize.width > 0) {
                adView.layoutParams = ViewGroup.MarginLayoutParams(
                    if (adSize.width > 0) adSize.width else ViewGroup.LayoutParams.MATCH_PARENT,
                    if (adSize.height > 0) adSize.height else adViewLp.height
                )
            } else {
                adView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, adViewLp.height
                )
            }
        }
        // Decides whether the outer container slot matches its parent or wraps the ad.
        val isMatchParent = adView?.layoutParams?.height ==  ViewGroup.LayoutParams.MATCH_PARENT
        nativeAdView.addView(adView)
        // setNativeAd is called after every asset view is assigned, so the SDK sees the full set
        // of registered views.
        nativeAdView.setNativeAd(ad)

        // Earlier contents, including any previous ad, are removed before the new NativeAdView is
        // added.
        containerLayout.removeAllViews()
        val containerLp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        containerLayout.addView(nativeAdView, containerLp)
    }

    // ==================== 生命周期 ====================

    override fun destroy() {
        // After this, isAvailable is false and both slot getters return an empty string.
        super.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }

    // ==================== 6. 实现抽象方法 ====================

    override fun isAvailable(): Boolean = nativeAd != null
    /**
     * Reports the loaded adapter's source name, the same value getSlotId returns, or an empty
     * string without a loaded ad.
     */
    override fun getSlotType(): String = nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(),byteArrayOf())
    override fun getSlotId(): String = nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(),byteArrayOf())

    // ==================== 7. 辅助方法 ====================

    fun scheduleCleanup() {
        // Nothing is scheduled unless the config is enabled. t0 records the click time that the
        // resume check measures against.
        if (getConfig().isEnabled()) {
            val t0 = System.currentTimeMillis()
            val activity = activityRef?.get()
            val lifecycleOwner = activity as? LifecycleOwner
            val lifecycle = lifecycleOwner?.lifecycle
            // Without a lifecycle, cleanup is posted to the activity's decor view, or run
            // immediately when no activity is known. A null cleanupAction makes either path a
            // no-op.
            if (lifecycle == null) {
                Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
                activity?.let { act ->
                    val decorView = act.window.decorView
                    if (cleanupAction != null) {
                        decorView.post(cleanupAction)
                    }
                } ?: run {
                    cleanupAction?.run()
                }
            } else if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                // Already destroyed
                Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
                // An already destroyed activity gets cleanup at once, with no observer.
                cleanupAction?.run()
            } else {
                Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
                // LifecycleRegistry replays events up to the current state when an observer is
                // added. A resume delivered right away therefore has an elapsed time near zero and
                // is ignored.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event.targetState == Lifecycle.State.DESTROYED) {
                            source.lifecycle.removeObserver(this)
                            cleanupAction?.run()
                        } else if (event.targetState == Lifecycle.State.RESUMED) {
                            val elapsed = System.currentTimeMillis() - t0
                            Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}$elapsed]")
                            // Only a resume at least 320 ms after the click runs cleanup and
                            // removes the observer. A resume at 200 ms is ignored, while one at
                            // 5000 ms triggers cleanup.
                            if (elapsed >= 320) {
                                source.lifecycle.removeObserver(this)
                                cleanupAction?.run()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Handles the case where the MediaView had not been laid out when the size check first ran. It
     * applies the same height rule as populateAdView.
     */
    class MediaViewLayoutListener(private val mediaView: MediaView) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so the adjustment happens at most once per
            // MediaView.
            v.removeOnLayoutChangeListener(this)
            if (v.width > 0 && v.height < 120) {
                val aspectRatio = 0.618
                val newHeight = (v.width * aspectRatio - 48).toInt()
                val lp = v.layoutParams
                lp.height = newHeight
                v.layoutParams = lp
                Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${v.height}${XorCipher.decodeToString(byteArrayOf(),byteArrayOf())}${v.layoutParams.height}")
                mediaView.post(LayoutRequestRunnable(mediaView))
            }
        }
    }

    /**
     * Posted rather than called inline, so requestLayout happens after the layout pass that
     * changed the params.
     */
    class LayoutRequestRunnable(private val mediaView: MediaView) : Runnable {
        override fun run() {
            mediaView.requestLayout()
        }
    }

    companion object {
        @JvmField
        val TAG: String = XorCipher.decodeToString(byteArrayOf(),byteArrayOf())

        @JvmStatic
        private fun getNativeAd(presenter: NativeAdPresenter): NativeAd? =
            presenter.nativeAd

        @JvmStatic
        private fun notifyImpression(presenter: NativeAdPresenter) = presenter.show()

        @JvmStatic
        private fun notifyPaidEvent(presenter: NativeAdPresenter, revenue: Double) =
            presenter.setScale(revenue)

        @JvmStatic
        private fun clearAdViews(presenter: NativeAdPresenter, container: ViewGroup?) {
            // Order matters: the presenter is marked shown before its views are removed and it is
            // destroyed, so a late load callback will drop its ad.
            presenter.markShown()
            container?.removeAllViews()
            presenter.destroy()
        }

        @JvmStatic
        private fun runOnClick(action: Runnable, view: View) {
            // Logs the close click, then runs the shared cleanup action.
            Logger2.d(XorCipher.decodeToString(byteArrayOf(),byteArrayOf()), XorCipher.decodeToString(byteArrayOf(),byteArrayOf()))
            action.run()
        }
    }
}
