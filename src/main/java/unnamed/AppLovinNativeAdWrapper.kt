/*
 * Loads an AppLovin MAX native ad for the unit id from getUniqueId and later renders it into a
 * host container. prepare builds a MaxNativeAdLoader, attaches listeners that store the loaded
 * MaxAd and report load, failure, click, expiry and revenue to base-class hooks, registers, then
 * starts the load. prepareView checks for a loader, a loaded ad and an activity, after which
 * bindNativeAdView maps layout child ids onto a MaxNativeAdViewBinder, renders through the same
 * loader and swaps the result into the container. prepare must run, and the load callback must
 * fire, before prepareView can show anything; the close view detaches the ad and destroys the
 * loader.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

class AppLovinNativeAdWrapper(
    context: AdConfig2
) : BaseOverlay(context) {

    companion object {
        @JvmField
        val LOG_TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set in prepare and cleared by destroy; prepareView and bindNativeAdView render through it,
     * so null means prepare has not run or destroy already ran.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Written only by onNativeAdLoaded; isAvailable reads it, and prepareView's non-null assertion
     * depends on that check passing first.
     */
    private var nativeAd: MaxAd? = null

    override fun prepare(context: Context) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        val adUnitId = getUniqueId()
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnitId)

        val applovin = MaxNativeAdLoader(adUnitId, context)

        applovin.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                super.onNativeAdLoaded(nativeAdView, ad)
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                nativeAd = ad
                // The ad is kept for isAvailable and prepareView, then handed to setData; the
                // scale below multiplies revenue by 1000, so a revenue of 0.0025 becomes 2.5.
                setData(ad)
                // revenue per thousand impressions
                setScale(ad.revenue * 1000)
                dismiss()
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

                super.onNativeAdLoadFailed(adUnitId, error)
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnitId + " " + error)
                // The error code becomes the first text and the SDK message the second; nativeAd
                // stays null, so isAvailable keeps returning false.
                dismissWithError(
                    TextPair(error.code.toString(), error.message, )
                )
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                super.onNativeAdClicked(ad)
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Clicks are reported through notifyShown.
                notifyShown()
            }

            override fun onNativeAdExpired(ad: MaxAd) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

                super.onNativeAdExpired(ad)
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Expiry calls markShown but leaves nativeAd set, so isAvailable still returns
                // true afterwards.
                markShown()
            }
        })

        // Paid events repeat setData and setScale with the paid ad and the same factor of 1000,
        // then call show and cancel in that order.
        applovin.setRevenueListener { ad ->
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            setData(ad)
            setScale(ad.revenue * 1000)
            show()

            cancel()
        }

        // Stored before register and loadAd so that later callbacks and prepareView find the
        // loader.
        nativeAdLoader = applovin
        register()

        // Loading starts only after both listeners are attached; its outcome arrives through the
        // listener above.
        applovin.loadAd()
    }

    override fun onCreateView(context: Context, container: ViewGroup) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // Passes no display options, so the layout comes from whatever resolveSession returns for
        // null.
        prepareView(context, container, null)
    }

    override fun prepareView(context: Context, container: ViewGroup, viewSetting: AdDisplayOptions?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val loader = this.nativeAdLoader
        // onCreated runs before any check, so it is called even when the method then fails.
        onCreated()

        // Three guards run in order, missing loader, no loaded ad, no activity; each reports
        // notifyFailed with a TextPair and returns before the container is touched.
        if (loader == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(
                TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), )
            )
            return
        }
        if (!isAvailable()) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(
                TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), )
            )
            return
        }

        val activity = findActivity(context, container)

        if (activity == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(
                TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), )
            )
            return
        }

        // attachTo's result receives the ad view; bindNativeAdView casts it to ViewGroup, so a
        // null result would throw there.
        val container2 = attachTo(container)

        // Non-null here because isAvailable checked nativeAd above.
        val nativeAdView = this.nativeAd!!
        bindNativeAdView(activity, container2, nativeAdView, resolveSession(viewSetting))
    }

    fun bindNativeAdView(context: Context, container: ViewGroup?, nativeAd: MaxAd, viewSetting: AdDisplayOptions?) {
        // Without options the default AdMessageView layout is used.
        val message = viewSetting ?: AdMessageView()
        message.inflate2(context, container as ViewGroup, null)

        val titleView = message.getTitleView()
        // Missing child views map to View.NO_ID, so the binder gets no view for that slot.
        val titleView_id = titleView?.id ?: View.NO_ID

        val descriptionView = message.getDescriptionView()
        val descriptionView_id = descriptionView?.id ?: View.NO_ID

        val iconView = message.getIconView()
        val iconView_id = iconView?.id ?: View.NO_ID

        val mediaView = message.getMediaContainer()
        val mediaView_id = mediaView?.id ?: View.NO_ID

        val logoView = message.getLogoView()
        // The binder expects a ViewGroup for the options content, so a logo view of any other type
        // gives View.NO_ID.
        val logoView_id = if (logoView is ViewGroup) logoView.id else View.NO_ID

        val actionButton = message.getActionView()
        val actionButton_id = actionButton?.id ?: View.NO_ID

        // The inflated root must exist; its layoutParams height is reused for the rendered view.
        val adContainer = message.getView()!!
        val params = adContainer.layoutParams

        val binder = MaxNativeAdViewBinder.Builder(adContainer)
            .setTitleTextViewId(titleView_id)
            .setBodyTextViewId(descriptionView_id)
            .setIconImageViewId(iconView_id)
            .setMediaContentViewGroupId(mediaView_id)
            .setOptionsContentViewGroupId(logoView_id)
            .setCallToActionButtonId(actionButton_id)
            .build()

        val applovinAdView = MaxNativeAdView(binder, context)
        // If destroy already cleared the loader, render is skipped and an empty view is still
        // added.
        this.nativeAdLoader?.render(applovinAdView, nativeAd)

        message.getCloseView()?.setOnClickListener {
            finallyWithClean(applovinAdView, it)
        }

        // Width fills the container while height copies the inflated root, so WRAP_CONTENT (-2)
        // there stays wrap content here.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            params.height,
        )

        // Clearing first leaves the rendered ad as the container's only child.
        container.removeAllViews()
        container.addView(applovinAdView, layoutParams)
    }

    /**
     * Detaches the ad view from any parent, then calls markShown and finally destroy.
     */
    private fun finallyWithClean(applovinAdView: MaxNativeAdView, btnClose: View?) {
        val parent = applovinAdView.parent
        if (parent is ViewGroup) {
            parent.removeView(applovinAdView)
        }

        markShown()
        destroy()
    }

    override fun isAvailable(): Boolean {
        return this.nativeAd != null
    }

    /**
     * Returns the MaxAd's network name from getData, or an empty string when the data is not a
     * MaxAd or has no name; getSlotType uses the same rule.
     */
    override fun getSlotId(): String {
        val data = getData()
        return if (data is MaxAd) {
            data.networkName ?: ""
        } else {
            ""
        }
    }

    override fun getSlotType(): String {
        val data = getData()
        return if (data is MaxAd) {
            data.networkName ?: ""
        } else {
            ""
        }
    }

    override fun getPlacement(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * The base destroy runs first; the loader is then destroyed once and nulled, so repeated calls
     * skip it, while nativeAd remains set.
     */
    override fun destroy() {
        super.destroy()

        nativeAdLoader?.let {
            it.destroy()
            nativeAdLoader = null
        }
    }

}
