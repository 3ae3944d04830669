/*
 * Wraps an AppLovin MAX app-open ad as a BaseOverlay. prepare builds the ad for uniqueId, attaches
 * a listener and starts loading. Each callback forwards its event to a base-class hook, and the
 * load and display callbacks also store the MaxAd in data and pass scaled revenue to setScale.
 * onCreateView shows the ad only after three checks pass, and otherwise reports a TextPair error
 * through notifyFailed.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd

class AppLovinAppOpenAdAdapter(
    config: AdConfig2
) : BaseOverlay(config) {

    /**
     * Set by prepare and cleared by destroy; while it is null, isAvailable returns false and
     * onCreateView takes its first error branch.
     */
    private var appOpenAd: MaxAppOpenAd? = null

    companion object {
        @JvmField
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getAdUnit(): String {
            return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

    override fun getPlacement(): String {
            return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

    /**
     * Both slot getters read the network name of the MaxAd that onAdLoaded or onAdDisplayed last
     * stored in data, and return an empty string before either callback has run.
     */
    override fun getSlotType(): String = (data as? MaxAd)?.networkName ?: ""

    override fun getSlotId(): String = (data as? MaxAd)?.networkName ?: ""

    override fun isAvailable(): Boolean {
            return appOpenAd?.isReady == true
        }


    override fun prepare(context: Context) {
        val unitId = uniqueId
        val message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + unitId
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), message)

        // The listener is attached before loadAd runs, so the results of this load request reach
        // these callbacks.
        val ad = MaxAppOpenAd(unitId, context).apply {
            setListener(object : MaxAdListener {
                override fun onAdHidden(ad: MaxAd) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    markShown()
                }

                override fun onAdLoaded(ad: MaxAd) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    // Keeps the loaded MaxAd so that the slot getters can read its network name.
                    data = ad

                    // Revenue is multiplied by 1000 before it reaches setScale, so a revenue of
                    // 0.0025 gives 2.5.
                    setScale(ad.revenue * 1000)
                    dismiss()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    data = ad

                    setScale(ad.revenue * 1000)
                    show()
                }

                override fun onAdClicked(ad: MaxAd) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    notifyShown()
                }

                // A load failure carries no MaxAd, so data keeps its earlier value, and only the
                // error code and message go to dismissWithError.
                override fun onAdLoadFailed(adUnit: String, error: MaxError) {
                    val text = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnit + " " + error

                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), text)

                    dismissWithError(
                        TextPair(
                            error.code.toString(),
                            error.message
                        )
                    )
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    val text = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ad + " " + error
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), text)

                    notifyFailed(
                        TextPair(
                            error.code.toString(),
                            error.message
                        )
                    )
                }
            })
        }

        // Assigned before register and loadAd so that isAvailable and onCreateView can reach the
        // ad once loading has started.
        appOpenAd = ad
        register()
        ad.loadAd()
    }

    override fun onCreateView(context: Context, host: ViewGroup) {
        val ad = appOpenAd
        // Runs before any check, so it is reached both on the show path and on every failure path.
        onCreated()

        // The checks run in order and the first failing one picks the error: missing ad, then ad
        // not ready, then null from findActivity.
        val error = when {
            ad == null -> {
                Logger2.w(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            }
            !isAvailable() -> TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            findActivity(context, host) == null -> {
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            }
            else -> {
                // The first branch has already ruled out a null ad here, and the early return
                // keeps notifyFailed for the three error branches only.
                ad.showAd()
                return
            }
        }
        notifyFailed(error)
    }



    override fun destroy() {
        super.destroy()
        // Runs only when an ad exists; clearing the field makes isAvailable false and makes a
        // second destroy skip the ad.
        appOpenAd?.let {
            it.destroy()
            appOpenAd = null
        }
    }
}
