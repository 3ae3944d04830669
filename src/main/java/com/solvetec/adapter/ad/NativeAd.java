/*
 * Bridges a TorvoLia native ad into the PAGM mediation native ad. loadAd hands the work to a
 * NativeAdLoader on the PAGM thread executor. tuNative must be assigned before the network
 * listener fires, because onNativeAdLoaded reads its status and ad. On success, the top ad info
 * sets the bidding values, prepare copies text and views from the ad material, and only then is
 * the load callback told. registerViewForInteraction later moves the binder container's children
 * into a TUNativeAdView, hands the bound views to the ad, and forwards impressions and clicks to
 * pagmNativeAdCallback.
 */
package com.solvetec.adapter.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.solvetec.adapter.MyAdapterUtils;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.ITUThirdPartyMaterial;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.nativead.api.TUNative;
import com.torvolia.nativead.api.TUNativeAdView;
import com.torvolia.nativead.api.TUNativeEventListener;
import com.torvolia.nativead.api.TUNativeNetworkListener;
import com.torvolia.nativead.api.TUNativePrepareInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NativeAdLoader;

/**
 * Adapts a TorvoLia native ad to the PAGM native ad. Load results go to the load callback once;
 * display events go to pagmNativeAdCallback only after registerViewForInteraction.
 */
public class NativeAd extends PAGMNativeAd implements TUNativeNetworkListener {

    private final PAGMNativeAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMNativeAd> mCallback;
    /**
     * Set by prepare from tuNative and null until a load succeeds; registerViewForInteraction does
     * nothing while it is null.
     */
    private com.torvolia.nativead.api.NativeAd mNativeAd;
    /**
     * Latest top ad info, first taken at load and then replaced on each impression that carries
     * info; exposed through getMediaExtraInfo.
     */
    private TUAdInfo mAdInfo;

    /**
     * Public and assigned outside this class; onNativeAdLoaded and prepare dereference it without
     * a null check.
     */
    public TUNative tuNative;

    public NativeAd(
            PAGMNativeAdConfiguration params, PAGMAdLoadCallback<PAGMNativeAd> callback) {
        mConfiguration = params;
        mCallback = callback;
    }

    @Override
    public void onNativeAdLoaded() {
        TUAdStatusInfo adStatusInfo = tuNative.checkAdStatus();
        if (adStatusInfo != null && adStatusInfo.getTUTopAdInfo() != null) {
            TUAdInfo adInfo = adStatusInfo.getTUTopAdInfo();
            mAdInfo = adInfo;
            // Bidding CPM is the eCPM times 100, so an eCPM of 1.5 reports 150; without top ad
            // info these setters are skipped but success is still reported.
            setClientBiddingCpm(adInfo.getEcpm() * 100);
            setSubAdnName(String.valueOf(adInfo.getNetworkFirmId()));
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(adInfo));
        }
        // Fills title, description and views before onSuccess, so the caller receives an already
        // populated ad.
        prepare();
        mCallback.onSuccess(NativeAd.this);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // Every load failure uses code -1, with the error's string form as the message.
        mCallback.onFailure(new PAGMErrorModel(-1, adError.toString()));
    }

    public void loadAd() {
        PAGMUtils.getThreadExecutor().submit(new NativeAdLoader(NativeAd.this, mConfiguration, mCallback));
    }

    private void prepare() {
        mNativeAd = tuNative.getNativeAd();
        // Express ads render their own layout, so no material fields are copied for them.
        if (mNativeAd == null || mNativeAd.isNativeExpress()) {
            return;
        }
        ITUThirdPartyMaterial material = mNativeAd.getAdMaterial();
        if (material == null) {
            return;
        }
        setTitle(material.getTitle());
        setAdDescription(material.getDescriptionText());
        setActionText(material.getCallToActionText());
        setMediaView(material.getAdMediaView());
        setIconUrl(material.getIconImageUrl());
        setAdLogoView(material.getAdLogoView());
    }

    @Override
    public void registerViewForInteraction(@NonNull PAGMViewBinder binder, @NonNull List<View> clickViews) {
        // Without a loaded ad nothing is bound and no events will be forwarded.
        if (tuNative == null || mNativeAd == null) return;
        mNativeAd.setNativeEventListener(new TUNativeEventListener() {
            @Override
            public void onAdImpressed(TUNativeAdView tuNativeAdView, TUAdInfo tuAdInfo) {
                // Impression info, when present, overrides the bidding data taken at load time.
                if (tuAdInfo != null) {
                    mAdInfo = tuAdInfo;
                    setClientBiddingCpm(tuAdInfo.getEcpm() * 100);
                    setSubAdnName(String.valueOf(tuAdInfo.getNetworkFirmId()));
                    setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(tuAdInfo));
                }
                // Show and revenue events are reported only once the display callback has been
                // set; revenue is passed a null argument.
                if (pagmNativeAdCallback != null) {
                    pagmNativeAdCallback.onAdShowed();
                    pagmNativeAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdClicked(TUNativeAdView tuNativeAdView, TUAdInfo tuAdInfo) {
                if (pagmNativeAdCallback != null) {
                    pagmNativeAdCallback.onAdClicked();
                }
            }

            public void onAdVideoStart(TUNativeAdView tuNativeAdView) {
            }

            public void onAdVideoEnd(TUNativeAdView tuNativeAdView) {
            }

            public void onAdVideoProgress(TUNativeAdView tuNativeAdView, int i) {
            }
        });
        ViewGroup container = binder.getContainerViewGroup();
        TUNativeAdView tuNativeAdView = new TUNativeAdView(mConfiguration.getContext());
        FrameLayout adContainer = new FrameLayout(mConfiguration.getContext());
        // The binder container's children move into adContainer, so the publisher layout ends up
        // wrapped inside tuNativeAdView.
        getNativeAdLayout(adContainer, container);
        tuNativeAdView.addView(
                adContainer,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TUNativePrepareInfo clickInfo = new TUNativePrepareInfo();

        // Express ads get no custom container and an empty clickInfo; other ads map each binder
        // view to its role before rendering.
        if (mNativeAd.isNativeExpress()) {
            mNativeAd.renderAdContainer(tuNativeAdView, null);
        } else {
            clickInfo.setTitleView(binder.getTitleTextView());
            clickInfo.setDescView(binder.getDescriptionTextView());
            clickInfo.setCtaView(binder.getCallToActionButtonView());
            clickInfo.setIconView(binder.getIconImageView());
            clickInfo.setMainImageView(binder.getMediaContentViewGroup());
            clickInfo.setAdLogoView(binder.getLogoLayout());
            clickInfo.setCloseView(binder.getDislikeView());
            mNativeAd.renderAdContainer(tuNativeAdView, adContainer);
        }

        // Registration happens after rendering, and the wrapper is attached last to the binder
        // container emptied by getNativeAdLayout.
        mNativeAd.prepare(tuNativeAdView, clickInfo);
        container.addView(
                tuNativeAdView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void getNativeAdLayout(ViewGroup frameLayout, ViewGroup shimmerFrameLayout) {
        int childCount = shimmerFrameLayout.getChildCount();
        // Walking from last to first while inserting at index 0 keeps the order: children A, B, C
        // give [C], then [B, C], then [A, B, C].
        for (int i = childCount - 1; i >= 0; i--) {
            View childAt = shimmerFrameLayout.getChildAt(i);
            // The child is detached first because Android's addView throws if a view still has a
            // parent.
            shimmerFrameLayout.removeViewInLayout(childAt);
            if (childAt != null) {
                frameLayout.addView(childAt, 0, childAt.getLayoutParams());
            }
        }
        // Leaves the source container empty, ready to receive the tuNativeAdView wrapper.
        shimmerFrameLayout.removeAllViews();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // A new map on each call; it stays empty until ad info is known.
        Map<String, Object> extraInfo = new HashMap<>();
        if (mAdInfo != null) {
            extraInfo.put("at_top_ad_info", mAdInfo);
        }
        return extraInfo;
    }
}
