/*
 * Wraps a Pangle banner ad in the PangleEcpmBase lifecycle. prepare requests a 320x50 banner and
 * stores a loaded ad in bannerAd. It records the ad's winning cpm as scale, then calls setAd and
 * dismiss; any load failure goes to dismissWithError. onCreateView, called after a successful
 * load, checks that an ad is stored, that it is ready, that an activity is found and that a
 * container was passed. Only then does it attach an interaction callback and insert the banner
 * view; any failed check ends in notifyFailed with an error pair. destroy detaches and destroys
 * the ad and clears bannerAd.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadCallback
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel

class BannerAdAdapter(config: AdConfig2) : PangleEcpmBase(config) {
    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Assigned only by a non-null load result in prepare and cleared in destroy, so null means
     * there is nothing to show.
     */
    var bannerAd: PAGBannerAd? = null

    override fun onCreateView(context: Context, group: ViewGroup?) {
        // A local copy lets the compiler smart-cast to non-null in the branches below; the
        // callbacks further down read the property instead, so they see any later change to it.
        val bannerAd = bannerAd

        // Runs before any check, so it is called on both the success path and every failure path.
        onCreated()

        // Each failing branch evaluates to a TextPair that reaches notifyFailed at the end; the
        // success branch returns early and never reaches it.
        val error = if (bannerAd == null) {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        } else if (!isAvailable()) {
            Logger2.w(
                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        } else {
            // A null result here fails view creation even when a container was passed.
            val activity = findActivity(context, group)
            if (activity == null) {
                Logger2.w(
                    tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            } else {
                if (group != null) {
                    bannerAd.setAdInteractionCallback(object : PAGBannerAdInteractionCallback() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            Logger2.d(
                                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )
                            notifyShown()
                        }

                        override fun onAdDismissed() {
                            super.onAdDismissed()
                            Logger2.d(
                                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )
                            markShown()
                        }

                        // Revenue reports also overwrite scale, after the ecpm info is stored with
                        // setEcpmInfo and before cancel runs.
                        override fun onAdReturnRevenue(info: PAGAdEcpmInfo?) {
                            super.onAdReturnRevenue(info)
                            Logger2.d(
                                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                message = StringBuilder().apply {
                                    append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                                    append(info?.cpm)
                                }.toString()
                            )

                            setEcpmInfo(info)

                            // The cpm arrives as text, so "1.25" becomes 1.25, while a null or
                            // non-numeric value such as "n/a" becomes 0.0.
                            val price = info?.cpm?.toDoubleOrNull() ?: 0.0
                            scale = price

                            cancel()
                        }

                        // The numeric error code becomes text in the pair, so code 5 with message
                        // "x" is reported as ("5", "x").
                        override fun onAdShowFailed(model: PAGErrorModel) {
                            super.onAdShowFailed(model)
                            Logger2.w(
                                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                                    model.errorCode + " " + model.errorMessage
                            )
                            notifyFailed(
                                TextPair(
                                    model.errorCode.toString(),
                                    model.errorMessage
                                )
                            )
                        }

                        override fun onAdShowed() {
                            super.onAdShowed()
                            Logger2.d(
                                tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )

                            // The property is passed rather than the local copy, so this is null
                            // if destroy ran before the show callback.
                            setData(this@BannerAdAdapter.bannerAd)

                            // At show time scale is replaced by the show cpm, overwriting the
                            // winning cpm recorded at load; a missing or unparsable value gives
                            // 0.0.
                            val price =
                                this@BannerAdAdapter.bannerAd?.pagRevenueInfo?.showEcpm?.cpm?.toDoubleOrNull() ?: 0.0

                            scale = price

                            show()
                        }
                    })

                    val name = this.getName()
                    val app = bannerAd.bannerView

                    // Detach the banner view from its current parent before adding it to the container.
                    (app.parent as? ViewGroup)?.removeView(app)

                    name?.length
                    // ViewGroup.addView throws if the view still has a parent, which is why the
                    // removal above must come first.
                    group.addView(app)
                    // Returning here skips the notifyFailed call at the end of the method.
                    return
                } else {
                    Logger2.w(
                        tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    TextPair(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    )
                }
            }
        }
        notifyFailed(error)
    }

    /**
     * Gives the winning bid's adnName, or an empty string when no ad or revenue info exists.
     */
    override fun getSlotType() = bannerAd?.pagRevenueInfo?.winEcpm?.adnName ?: ""

    override fun getPlacement(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getSlotId(): String? {
        val ecpmInfo = getEcpmInfo()
        // Prefers a non-empty adnName from the stored ecpm info, then the show ecpm adnName, then
        // an empty string; the declared type is nullable but the final fallback means null is
        // never returned.
        val eCPMName: String? = ecpmInfo?.adnName?.takeIf { it.isNotEmpty() }
            ?: bannerAd?.pagRevenueInfo?.showEcpm?.adnName ?: ""

        return eCPMName
    }

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun isAvailable(): Boolean {
        // Comparing with true makes a null ad count as not available.
        return bannerAd?.isReady == true
    }

    override fun prepare(context: Context) {
        val adUnitId = getUniqueId()
        val adSize = PAGBannerSize(320, 50) // fixed size 320x50
        val adRequest = PAGBannerRequest(context, adSize)

        // Called before the load request is issued, so it always precedes either load callback.
        register()

        PAGBannerAd.loadAd(adUnitId, adRequest, object : PAGBannerAdLoadCallback {
            override fun onAdLoaded(getAd: PAGBannerAd?) {
                // A null result is treated as a load failure and leaves any previously stored ad
                // in place.
                if (getAd == null) {
                    Logger2.w(
                        tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )

                    dismissWithError(
                        TextPair(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                    )
                    return
                }

                Logger2.d(
                    tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                // Stored before setAd and dismiss run, so isAvailable and the slot getters already
                // see the new ad when dismiss is called.
                bannerAd = getAd

                // Calculate scale based on revenue information
                val scale = getAd.pagRevenueInfo?.winEcpm?.cpm?.toDoubleOrNull() ?: 0.0

                // For example, a winning cpm of "0.8" sets scale to 0.8, and a missing one sets it
                // to 0.0.
                this@BannerAdAdapter.scale = scale

                setAd(getAd)
                dismiss()
            }

            override fun onError(model: PAGErrorModel) {
                Logger2.w(
                    tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                        model.errorCode + " " + model.errorMessage
                )
                // The load error is passed on through dismissWithError in the same code-as-text
                // pair form used for show failures.
                dismissWithError(
                    TextPair(
                        model.errorCode.toString(),
                        model.errorMessage
                    )
                )
            }
        })
    }

    /**
     * Calls the base cleanup first, then removes the banner view from whatever container holds it.
     * It destroys the SDK ad and nulls the field, so isAvailable turns false and a later
     * onCreateView fails on the null-ad branch.
     */
    override fun destroy() {
        super.destroy()

        bannerAd?.let {
            it.bannerView?.let { bannerView ->
                (bannerView.parent as? ViewGroup)?.removeView(bannerView)
            }
            it.destroy()
            bannerAd = null
        }
    }
}
