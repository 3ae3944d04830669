/*
 * Loads a single app open ad through the Mobile Ads AppOpenAd API and shows it full screen on
 * request, reporting load, show and revenue events to the BaseHost parent. prepare must run first:
 * it calls register, starts AppOpenAd.load and, on success, caches the ad in appOpenAd before
 * calling dismiss, or calls dismissWithError on failure. onCreateView later reads that cached ad,
 * attaches the full-screen and paid-event callbacks, and calls show on an activity found for the
 * given context and container. The cached ad is the state shared by both paths and by the slot
 * getters.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App open ad host: loads one ad and shows it delayed.
 */
class AppOpenAdManager(config: AdConfig2) : BaseHost(config) {

    companion object {
        @JvmField
        val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    // Step 1: Cache the loaded AppOpenAd object
    private var appOpenAd: AppOpenAd? = null

    init {
        // Runs during construction, so the delayed flag is set before any prepare or onCreateView
        // call can happen.
        setDelayed(true)
    }

    override fun onCreateView(context: Context, container: ViewGroup) {
        // Copied into a local because Kotlin cannot smart-cast a mutable property; after the null
        // check below, ad stays non-null for the rest of the method. onCreated is called before
        // any check, so it runs even when showing then fails.
        val ad = appOpenAd
        onCreated()
        // Step 2: check object not null
        if (ad == null) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        // Check the ad is still available
        if (!isAvailable) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }
        // Step 3: Get activity from view or ctx
        val activity = findActivity(context, container)
        // An Activity is required because AppOpenAd.show takes one; each failure branch calls
        // notifyFailed and returns before any callback is attached or show is called.
        if (activity == null) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        // Step 4: Set fullscreen callback for click, dismiss, failure and impression events.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Each callback logs and then forwards to a BaseHost method; onAdImpression and
            // onAdShowedFullScreenContent both call show.
            override fun onAdClicked() {
                super.onAdClicked()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Called when the user clicks on the ad.
                this@AppOpenAdManager.notifyShown()
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Called when the ad dismissed full screen content.
                this@AppOpenAdManager.markShown()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)

                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adError.code + " " + adError.message)

                // Called when fullscreen content failed to show.
                notifyFailed(
                    TextPair(adError.code.toString(), adError.message)
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Called when an impression is recorded for an ad.
                this@AppOpenAdManager.show()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Called when the ad showed the full screen content.
                this@AppOpenAdManager.show()
            }
        }
        // Attached before ad.show at the end of the method, so paid events raised while the ad is
        // displayed reach this listener.
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adValue.valueMicros)
            // convert from micros to currency units
            val valueMicros = adValue.valueMicros / 1000000.0
            // For example, valueMicros of 2500 gives 0.0025 currency units here, and setScale
            // receives 2.5.
            setScale(valueMicros * 1000)

            // Built from the appOpenAd field rather than the local ad; they hold the same object
            // unless a later load reassigns the field. precisionType is copied after construction,
            // then setDataStore stores the record and cancel runs last.
            val adRevenue = AdRevenueInfo(
                appOpenAd,
                placement,
                valueMicros,
                adValue.currencyCode,
                getSlotId(),
                appOpenAd?.adUnitId ?: "",
                "",
                adUnit
            ).also {
                it.precisionType = adValue.precisionType
            }
            setDataStore(adRevenue)
            cancel()
        }

        // Step 5: Show your app open ad.
        ad.show(activity)
    }

    override fun getSlotType(): String {
        // The safe-call chain falls back to an empty string when no ad is cached or the response
        // has no loaded adapter info; getSlotId uses the same chain, so both return the ad source
        // name.
        return appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    }

    override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    override fun getSlotId(): String {
        return appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    }

    override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Only checks that an ad was cached; the field is never cleared in this class, so this stays
     * true after the first successful load.
     */
    override fun isAvailable(): Boolean = appOpenAd != null

    override fun prepare(context: Context) {
        // uniqueId supplies the ad unit id passed to AppOpenAd.load.
        val unitId = uniqueId
        val adRequest = AdRequest.Builder().build()
        // register runs before the load starts, so it always precedes either load callback.
        register()

        AppOpenAd.load(
            context,
            unitId,
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    // The ad is cached before dismiss is called, so anything reached from dismiss
                    // already sees isAvailable as true.
                    appOpenAd = ad
                    this@AppOpenAdManager.dismiss()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + loadAdError.code + " " + loadAdError.message)
                    dismissWithError(TextPair(loadAdError.code.toString(), loadAdError.message))
                }
            }
        )
    }
}
