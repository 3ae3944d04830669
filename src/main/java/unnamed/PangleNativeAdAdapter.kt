/*
 * Loads one Pangle native ad and later binds its title, description, logo, icon, media and button
 * text into a layout from AdDisplayOptions, or into a new AdMessageView when none is given.
 * prepare starts the load and stores the result in nativeAd. prepareView only works after a
 * successful load: it reports failure when the ad is missing, not ready, has no activity or has no
 * ad data. Rendering registers the views with the SDK, and its callbacks pass clicks, shows,
 * revenue, show failures and dismissals to the base class. One shared one-shot runnable, used by
 * both the close view and the dismiss callback, detaches the layout and destroys the adapter.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadCallback
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGViewBinder

/**
 * Adapts a PAGNativeAd to the PangleEcpmBase lifecycle: prepare loads the ad, and prepareView or
 * onCreateView renders it into a container.
 */
class PangleNativeAdAdapter(config: AdConfig2) : PangleEcpmBase(config) {
    companion object {
        private val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Null until onAdLoaded assigns it. isAvailable, prepareView, getSlotType, getSlotId and
     * onAdShowed all read it, so each of them sees "no ad" before the load completes.
     */
    private var nativeAd: PAGNativeAd? = null

    override fun onCreateView(context: Context, container: ViewGroup) {
        // Passes no display options, so renderNativeAd ends up inflating a fresh AdMessageView
        // unless resolveSession supplies one.
        prepareView(context, container, null as AdDisplayOptions?)
    }

    /**
     * Runs its checks in a fixed order: ad present, ad ready, activity found, ad data present. The
     * first check that fails logs a warning, calls notifyFailed and returns without adding
     * anything to the container.
     */
    override fun prepareView(context: Context, container: ViewGroup, displayOptions: AdDisplayOptions?) {
        var currentAd = nativeAd
        if (currentAd == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        }
        else if (!isAvailable()) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        }
        else {
            // The activity found here, not the original context, becomes the context used for
            // inflating views and loading images.
            var activity = findActivity(context, container)
            if (activity == null) {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            }
            else {
                var nativeAdData = currentAd.getNativeAdData()
                if (nativeAdData == null) {
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
                }
                else {
                    renderNativeAd(activity, attachTo(container), currentAd, nativeAdData, resolveSession(displayOptions))
                }
            }
        }
    }

    private fun addViewIfNotNull(view: View?, destination: MutableList<View>) {
        if (view != null) {
            destination.add(view)
        }
    }

    /**
     * Fills the inflated layout with ad data, swaps in the SDK logo, attaches the media view,
     * registers the views and callbacks with the SDK, sizes the root view and finally adds it to
     * the container.
     */
    private fun renderNativeAd(context: Context, container: ViewGroup?, pagAd: PAGNativeAd, nativeAdData: PAGNativeAdData, displayOptions: AdDisplayOptions?) {
        // A caller-supplied holder takes precedence; otherwise a default AdMessageView provides
        // the layout and view getters.
        var adResourceHolder = displayOptions ?: AdMessageView()
        // Inflation happens before any view getter below is called.
        adResourceHolder.inflate2(context, container as ViewGroup, null as View?)
        var title = nativeAdData.getTitle()
        var description = nativeAdData.getDescription()
        var actionText = nativeAdData.getButtonText()
        var resolvedTitleView = adResourceHolder.getTitleView()
        if (resolvedTitleView != null) {
            resolvedTitleView.text = title
        }
        var resolvedDescriptionView = adResourceHolder.getDescriptionView()
        if (resolvedDescriptionView != null) {
            resolvedDescriptionView.text = description
        }
        var logoView = nativeAdData.getAdLogoView()
        // The SDK logo is wrapped in a container that takes the place of the layout's logo view
        var adLogoContainer = if (logoView != null) {
            // The SDK logo and its wrapper both start as wrap_content (-2) on both axes.
            var placeholderLogoContainer = FrameLayout(context)
            placeholderLogoContainer.addView(logoView)
            logoView.layoutParams = FrameLayout.LayoutParams(-2, -2)
            placeholderLogoContainer.layoutParams = FrameLayout.LayoutParams(-2, -2)
            var adRootContainer = adResourceHolder.getView() as ViewGroup
            var resolvedLogoView = adResourceHolder.getLogoView()
            if (resolvedLogoView != null) {
                // When the layout has its own logo view, the wrapper copies that view's id and
                // layout params, so it takes the old view's sizing rules in place of wrap_content.
                // The wrapper is then added as the last child of the root, not at the old view's
                // index.
                placeholderLogoContainer.id = resolvedLogoView.id
                placeholderLogoContainer.layoutParams = resolvedLogoView.layoutParams
                adRootContainer.removeView(resolvedLogoView)
                adRootContainer.addView(placeholderLogoContainer)
            }
            // If the layout has no logo view, the wrapper is never attached but is still passed to
            // the view binder and the clickable list.
            placeholderLogoContainer
        }
        else {
            null
        }
        var icon = nativeAdData.getIcon()
        var adIconImageView = if (icon != null) {
            var iconUrl = icon.getImageUrl()
            (adResourceHolder.getIconView() as? ImageView)?.apply {
                ImageLoader2.with(this).load(iconUrl).apply(ImageRequestBuilder().withTransformations(CenterCropTransform())).into(this)
            }
        }
        else {
            null
        }
        adResourceHolder.getActionView().let { actionTextView ->
            if (actionTextView != null) {
                // Button text is applied only when the action view is a TextView. Other view types
                // are still made clickable further down.
                if (actionTextView is TextView) {
                    actionTextView.setText(actionText)
                }
            }
        }
        var intendedMediaView = nativeAdData.getMediaView()
        if (intendedMediaView != null) {
            // Uses full width (-1, match_parent) and wrap_content height (-2) inside the media
            // container.
            var mediaLayoutParams = FrameLayout.LayoutParams(-1, -2)
            adResourceHolder.getMediaContainer().let { resolvedMediaContainer ->
                if (resolvedMediaContainer != null) {
                    (intendedMediaView.parent as? ViewGroup)?.removeView(intendedMediaView)
                    // The media view is first removed from any previous parent, because Android
                    // throws if a view that already has a parent is added again. If the layout has
                    // no media container, the media view is never attached.
                    resolvedMediaContainer.addView(intendedMediaView, mediaLayoutParams)
                }
            }
        }
        // This one instance is shared by the close-view click and onAdDismissed, so whichever
        // fires first performs the removal and the destroy.
        var dismissRunnable = RemoveViewOnceRunnable(adResourceHolder, this)
        adResourceHolder.getCloseView()?.setOnClickListener { _ ->
            dismissRunnable.run()
        }

        var adRootContainer = adResourceHolder.getView() as ViewGroup
        var viewBinder = PAGViewBinder.Builder(adRootContainer).titleTextView(adResourceHolder.getTitleView()).descriptionTextView(adResourceHolder.getDescriptionView()).logoViewGroup(adLogoContainer).iconImageView(adIconImageView).mediaContentViewGroup(adResourceHolder.getMediaContainer()).dislikeView(adResourceHolder.getCloseView()).build()
        // Clickable views are gathered in this order: root, icon, media container, title,
        // description, logo wrapper, action view. Null entries are skipped.
        var clickableViews = ArrayList<View>()
        adResourceHolder.getView().let { resolvedContainerView ->
            if (resolvedContainerView != null) {
                addViewIfNotNull(resolvedContainerView, clickableViews)
            }
        }
        if (adIconImageView != null) {
            addViewIfNotNull(adIconImageView, clickableViews)
        }
        adResourceHolder.getMediaContainer().let { resolvedMediaContainer ->
            if (resolvedMediaContainer != null) {
                addViewIfNotNull(resolvedMediaContainer, clickableViews)
            }
        }
        adResourceHolder.getTitleView().let { resolvedTitleView ->
            if (resolvedTitleView != null) {
                addViewIfNotNull(resolvedTitleView, clickableViews)
            }
        }
        adResourceHolder.getDescriptionView().let { resolvedDescriptionView ->
            if (resolvedDescriptionView != null) {
                addViewIfNotNull(resolvedDescriptionView, clickableViews)
            }
        }
        if (adLogoContainer != null) {
            addViewIfNotNull(adLogoContainer, clickableViews)
        }
        adResourceHolder.getActionView().let { resolvedActionTextView ->
            if (resolvedActionTextView != null) {
                addViewIfNotNull(resolvedActionTextView, clickableViews)
            }
        }
        pagAd.registerViewForInteraction(viewBinder, clickableViews, object : PAGNativeAdInteractionCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // A click is reported to the base class through notifyShown.
                notifyShown()
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // The ad is marked as shown before the layout is removed and the adapter
                // destroyed.
                markShown()
                dismissRunnable.run()
            }

            override fun onAdReturnRevenue(ecpmInfo: PAGAdEcpmInfo?) {
                super.onAdReturnRevenue(ecpmInfo)
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ecpmInfo?.getCpm())
                setEcpmInfo(ecpmInfo)
                // The CPM string is parsed as a double. A null or unparsable value becomes 0.0;
                // for example "1.25" gives 1.25 and "n/a" gives 0.0.
                setScale(ecpmInfo?.getCpm()?.toDoubleOrNull() ?: 0.0)
                cancel()
            }

            override fun onAdShowFailed(error: PAGErrorModel) {
                super.onAdShowFailed(error)
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.getErrorCode() + " " + error.getErrorMessage())
                notifyFailed(TextPair(error.getErrorCode().toString(), error.getErrorMessage()))
            }

            override fun onAdShowed() {
                super.onAdShowed()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                setData(nativeAd)
                // The scale here comes from the show eCPM, whereas onAdLoaded used the win eCPM.
                setScale(nativeAd?.getPAGRevenueInfo()?.getShowEcpm()?.getCpm()?.toDoubleOrNull() ?: 0.0)
                show()
            }
        })
        var resolvedContainerView = adResourceHolder.getView()
        if (resolvedContainerView != null) {
            var layoutParams = resolvedContainerView.layoutParams
            var adSize = adResourceHolder.getAdSize(context)
            // When both dimensions are zero or negative, the width becomes match_parent and the
            // existing height is kept. Otherwise each dimension that is not positive falls back:
            // width to match_parent (-1) and height to the current height. For example, a size of
            // 0x250 gives (-1, 250), and a size of 300x0 gives (300, current height).
            if (adSize.height <= 0 && adSize.width <= 0) {
                resolvedContainerView.layoutParams = ViewGroup.MarginLayoutParams(-1, layoutParams.height)
            }
            else {
                var width = if (adSize.width > 0) adSize.width else -1
                var height = if (adSize.height <= 0) layoutParams.height else adSize.height
                resolvedContainerView.layoutParams = ViewGroup.MarginLayoutParams(width, height)
            }
        }
        // The root is added to the container only after registration and sizing are done.
        container.addView(resolvedContainerView)
    }

    override fun getSlotType(): String {
        // Uses the network name from the win eCPM. If any step in the chain is null, it returns an
        // empty string.
        return nativeAd?.getPAGRevenueInfo()?.getWinEcpm()?.getAdnName() ?: ""
    }

    override fun getPlacement(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getSlotId(): String {
        // Prefers the network name from the stored eCPM info when that name is not empty, and
        // otherwise falls back to the show eCPM's network name.
        var ecpmAdnName = getEcpmInfo()?.getAdnName()?.takeIf { value -> value.isNotEmpty() }
            ?: nativeAd?.getPAGRevenueInfo()?.getShowEcpm()?.getAdnName()
        return ecpmAdnName ?: ""
    }

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * False while no ad is loaded, and otherwise whatever isReady reports.
     */
    override fun isAvailable(): Boolean = nativeAd?.isReady() ?: false

    /**
     * Loads with getUniqueId as the ad unit id, calling register before the request. It uses the
     * activity when one can be found from the context, and the plain context otherwise.
     */
    override fun prepare(context: Context) {
        var adUnitId = getUniqueId()
        register()
        var loadActivity = findActivity(context, null)
        var loadContext = loadActivity ?: context
        PAGNativeAd.loadAd(adUnitId, PAGNativeRequest(loadContext), object : PAGNativeAdLoadCallback() {
            override fun onAdLoaded(ad: PAGNativeAd?) {
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // The ad is stored before setAd and dismiss run, so isAvailable and prepareView
                // can use it once the base class is notified.
                nativeAd = ad
                setScale(ad?.getPAGRevenueInfo()?.getWinEcpm()?.getCpm()?.toDoubleOrNull() ?: 0.0)
                this@PangleNativeAdAdapter.setAd(ad)
                dismiss()
            }

            override fun onError(error: PAGErrorModel) {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.getErrorCode() + " " + error.getErrorMessage())
                // A load error passes the error code as text, together with the SDK message, to
                // dismissWithError. nativeAd is left unchanged.
                dismissWithError(TextPair(error.getErrorCode().toString(), error.getErrorMessage()))
            }
        })
    }

    // Detaches the ad view from its parent only once, then releases the adapter
    private class RemoveViewOnceRunnable(private val displayOptions: AdDisplayOptions, private val adapter: PangleNativeAdAdapter) : Runnable {
        /**
         * Becomes true on the first run. Every later call returns immediately, so the view is
         * removed and the adapter destroyed at most once.
         */
        private var hasRun = false

        override fun run() {
            if (hasRun) {
                return
            }
            hasRun = true
            var container = displayOptions.getView()
            (container?.parent as? ViewGroup).let { resolvedParent ->
                if (resolvedParent != null) {
                    // The view is removed only if it is currently inside a ViewGroup. The adapter
                    // is destroyed even when the view has no parent.
                    resolvedParent.removeView(container)
                }
            }
            adapter.destroy()
        }
    }
}
