/*
 * Loads a 50 dp banner through the AppLovin MAX SDK and reports its lifecycle to the BaseOverlay
 * base class. prepare builds the MaxAdView, attaches a listener, stores the view, calls register
 * and starts loading. The listener callbacks store the ad, set a scale from its revenue and mark
 * the ad ready. onCreateView later attaches the stored view to a parent or reports a failure
 * through notifyFailed. destroy detaches and releases the view and clears the reference, so
 * prepare must run again before the banner can be shown.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.roundToInt

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

internal class MaxAdBannerView(config : AdConfig2) : BaseOverlay(config) {
    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    private var adView: MaxAdView? = null
    /**
     * Set only in onAdLoaded. Together with a non-null adView it makes isAvailable true.
     */
    private var adReady = false

    override fun onCreateView(context: Context, parent: ViewGroup?) {
        val adView = adView

        // Runs before any check, so it is called even when a branch below reports a failure.
        onCreated()

        // The branches are tried in order: missing view, not ready, no activity found, then parent
        // present. A null parent falls through to the final failure.
        when {
            adView == null -> {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

                notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            }

            !isAvailable()						-> notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            findActivity(context, parent) == null -> {
                notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            }

            parent != null -> {
                (adView.parent as? ViewGroup)?.removeView(adView)
                parent.addView(adView)
            }

            else -> notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * Empty when no ad has been stored or the stored data is not a MaxAd. getSlotId below returns
     * the same value.
     */
    override fun getSlotType(): String = (getData() as? MaxAd)?.networkName ?: ""
    override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    override fun getSlotId(): String = (getData() as? MaxAd)?.networkName ?: ""
    override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    override fun isAvailable(): Boolean = adView != null && adReady

    override fun prepare(context: Context) {
        val audience = uniqueId

        MaxAdView(audience).also {
            it.setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + audience + "]")
                    setData(ad)
                    // Revenue is multiplied by 1000; for example, 0.002 becomes 2.0.
                    setScale(ad.revenue * 1000)
                    adReady = true

                    // The same scaling and data storage are repeated in onAdDisplayed, so the
                    // values reflect the latest ad reported.
                    dismiss()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnitId + " " + error)
                    dismissWithError(TextPair(error.code.toString(), error.message))
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    setData(ad)
                    setScale(ad.revenue * 1000)
                    show()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ad + " " + error)
                    notifyFailed(TextPair(error.code.toString(), error.message))
                }

                override fun onAdClicked(ad: MaxAd) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    notifyShown()
                }

                override fun onAdHidden(ad: MaxAd) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    markShown()
                }

                override fun onAdExpanded(ad: MaxAd) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdCollapsed(ad: MaxAd) {
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
            })

            val displayMetrics = context.resources.displayMetrics
            // 50 dp
            it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (50 * displayMetrics.density).roundToInt()
            )
            // Stored before loadAd, so onCreateView can find the view while it is still loading,
            // though isAvailable stays false until onAdLoaded.
            adView = it

            register()

            it.loadAd()
        }
    }

    override fun destroy() {
        // The base cleanup runs first, then the view is detached, destroyed and cleared. After
        // that, isAvailable is false.
        super.destroy()

        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
            adView = null
        }
    }
}
