/*
 * Wraps one Google Mobile Ads banner view for the host lifecycle inherited from BaseHost. prepare
 * must run first: it builds the AdView with an anchored adaptive size, routes its listener
 * callbacks into the base class's notify, show and dismiss hooks, and starts the load. onAdLoaded
 * then sets isLoaded, so isAvailable reports true. onCreateView later moves that same view into a
 * caller's container, points its activity field at the host activity, and installs a paid-event
 * listener that turns revenue micros into an AdRevenueInfo record. destroy detaches and releases
 * the view and clears the reference.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicBoolean

class AdMobBannerAd(config: AdConfig2) : BaseHost(config) {
    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        // Field of the ad view that holds its activity reference
        private fun activityField(): Field? = ReflectionUtils.getPaidEventPrecisionField()
    }

    /**
     * Created only in prepare and set back to null in destroy. Every other method reads it through
     * a null check, so calls before prepare or after destroy see no view.
     */
    private var adView: AdView? = null
    /**
     * Set on the first onAdLoaded and never reset here. Once destroy clears adView, isAvailable is
     * false even though this flag stays true.
     */
    private val isLoaded = AtomicBoolean()

    /**
     * Each missing input (no prepared view, no activity found from context or container, no
     * container) logs a warning, reports through notifyFailed and returns with the container
     * untouched.
     */
    override fun onCreateView(context: Context, container: ViewGroup?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // onCreated runs before the checks, so it fires even when attaching then fails.
        onCreated()
        val view = adView
        if (view == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }

        val activity = findActivity(context, container)
        if (activity == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }

        if (container == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }

        // The found activity is written into the view's activity field only when the field holds a
        // different one. A missing field or an access error is swallowed, so the banner is still
        // shown.
        try {
            val field = activityField()
            if (field != null) {
                val current = field.get(view)
                if (current != activity) {
                    field.set(view, activity)
                }
            }
        } catch (_: Throwable) {
            // Ignore reflection failures
        }

        view.visibility = View.VISIBLE
        view.onPaidEventListener = OnPaidEventListener { adValue ->
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adValue.valueMicros)
            // valueMicros is in millionths of the currency unit: 250000 micros gives 0.25 here and
            // 250.0 passed to setScale.
            val revenueValue = adValue.valueMicros / 1000000.0

            setScale(1000 * revenueValue)

            // adView is read again when the event fires, so after destroy the record carries null
            // and an empty unit id.
            val revenueInfo = AdRevenueInfo(
                adView,
                getPlacement(),
                revenueValue,
                adValue.currencyCode,
                getSlotId(),
                adView?.adUnitId ?: "",
                "",
                getAdUnit()
            ).apply {
                precisionType = adValue.precisionType
            }

            setDataStore(revenueInfo)
            cancel()
        }

        // A view can have only one parent, so it is removed from any earlier parent first. The
        // container is cleared so the banner is its only child, at full width and wrapped height.
        val parent = view.parent as? ViewGroup
        parent?.removeView(view)
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun getSlotType(): String {
        // Name of the ad source that served the loaded ad, or empty before any response.
        return adView?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    }

    override fun getPlacement(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getSlotId(): String {
        return adView?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    }

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * True only between a successful load and destroy.
     */
    override fun isAvailable(): Boolean {
        return adView != null && isLoaded.get()
    }

    /**
     * The ad unit id comes from the inherited uniqueId. The width 360 is in dp and sets the
     * adaptive banner height for the current orientation.
     */
    override fun prepare(context: Context) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val adUnitId = uniqueId
        val view = AdView(context).apply {
            this.adUnitId = adUnitId
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 360)
            // Load success maps to dismiss, load failure to dismissWithError with the error code
            // and message, impression to show, and click to notifyShown. Closed, opened and swipe
            // events only log.
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    notifyShown()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    super.onAdFailedToLoad(loadAdError)
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + loadAdError.code + " " + loadAdError.message)
                    dismissWithError(TextPair(loadAdError.code.toString(), loadAdError.message))
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    show()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    // compareAndSet leaves the flag alone if a later load callback arrives.
                    isLoaded.compareAndSet(false, true)
                    dismiss()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked()
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        register()

        // A non-empty config string goes to the mediation adapter as a network extras bundle. A
        // missing or empty one yields a plain request.
        val adSettings = config.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""
        val request = if (adSettings.isNotEmpty()) {
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adSettings)
            val extras = Bundle().apply {
                putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), adSettings)
            }
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            AdRequest.Builder().build()
        }
        view.loadAd(request)
        // Assigned only after loadAd starts, so onCreateView called before this point takes the
        // no-view failure path.
        adView = view
    }

    /**
     * Base teardown runs first. The view is then detached, destroyed and dropped, which makes
     * isAvailable false. A second call finds no view and does nothing more here.
     */
    override fun destroy() {
        super.destroy()
        adView?.let { view ->
            val parent = view.parent as? ViewGroup
            parent?.removeView(view)
            view.destroy()
            adView = null
        }
    }
}
