/*
 * Adapts the AppLovin MAX SDK to the tracker base class through one shared instance, INSTANCE. The
 * fetch methods each turn an AdConfig2 into a new overlay for one ad format, and handleResponse
 * turns an overlay holding a MaxAd into an AdRevenueInfo. initialize runs once per success of the
 * inherited initialized flag. It sets logging and consent, builds an init configuration that
 * carries a consent segment, and then either enables the adapter at once or waits for
 * SdkInitListener. The listener enables the shared adapter through notifyInitialized. If starting
 * the SDK throws, the flag is reset so that a later call can try again.
 */
package unnamed;

import kotlin.ResultKt;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxSegment;
import com.applovin.mediation.MaxSegmentCollection;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class AppLovinAdapter extends AbstractTracker {
    public static final String TAG;
    public static final AppLovinAdapter INSTANCE;

    /**
     * Called from SdkInitListener once the SDK reports it is ready, so that enabling always goes
     * through the shared adapter, not a new one.
     */
    public static final void notifyInitialized(AppLovinAdapter adapter) {
        adapter.enable();
    }

    @Override
    public Object handleResponse(BaseOverlay overlay) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Object payload = overlay.getPayload();
        MaxAd ad;
        // A null payload fails instanceof too, so both a missing payload and a payload of any
        // other type lead to the null result at the end.
        if (payload instanceof MaxAd) {
            ad = (MaxAd) payload;
        } else {
            ad = null;
        }

        if (ad != null) {
            double revenue = ad.getRevenue();
            String overlayPlacement = overlay.getPlacement();
            String source = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            String networkName = ad.getNetworkName();
            // The network name, ad unit id and placement are each replaced by "" when the ad gives
            // null, so AdRevenueInfo never receives a null string for them.
            if (networkName == null) {
                networkName = "";
            }

            String adUnitId = ad.getAdUnitId();
            if (adUnitId == null) {
                adUnitId = "";
            }

            String placement = ad.getPlacement();
            if (placement == null) {
                placement = "";
            }

            // Both placements are passed: the overlay's own placement and ad unit sit alongside
            // the placement the ad reports, and the two may differ.
            return new AdRevenueInfo(ad, overlayPlacement, revenue, source, networkName, adUnitId, placement, overlay.getAdUnit());
        }

        return null;
    }

    @Override
    public BaseOverlay fetchConfig(AdConfig2 config) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A new overlay is built on every call; this adapter keeps no reference to it.
        return new MaxAdBannerView(config);
    }

    @Override
    public BaseOverlay fetchAd(AdConfig2 config) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Same pattern as fetchConfig: one new AppLovinNativeAdWrapper per call, bound to the
        // given config.
        return new AppLovinNativeAdWrapper(config);
    }

    @Override
    public BaseOverlay fetchPromo(AdConfig2 config) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A new RewardedAdapter per call.
        return new RewardedAdapter(config);
    }

    @Override
    public void initialize(Context context, String appId, String sdkKey, Map extras) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Setup goes on only if this call flips the flag from false to true and the adapter is not
        // yet enabled. Repeated or concurrent calls return here. If the flip succeeds but the
        // adapter is already enabled, the flag stays true.
        if (!getInitialized().compareAndSet(false, true) || isEnabled()) {
            return;
        }

        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // Verbose SDK logging follows the app-wide switch and is set before initialize, so it also
        // covers the start-up output.
        AppLovinSdk.getInstance(context).getSettings().setVerboseLogging(AppCoordinator.INSTANCE.isLoggingEnabled());
        // Consent counts as given only for state 1; every other state is reported to the SDK as no
        // consent.
        AppLovinPrivacySettings.setHasUserConsent(ConsentManager.Holder.getInstance().getState() == 1);
        Object consentResult;
        try {
            // Maps the consent state to a segment value: state 1 gives 1, and any other state
            // gives 2. The call is wrapped so that an exception from ConsentManager becomes a
            // failure result and does not abort initialization.
            consentResult = ResultBox.wrap(ConsentManager.Holder.getInstance().getState() == 1 ? 1 : 2);
        } catch (Throwable e) {
            consentResult = ResultBox.wrap(ResultKt.createFailure(e));
        }

        String logTag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        StringBuilder message = new StringBuilder()
                .append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        Object fallbackState = 2;
        // A failed result is logged as 2, the same value used for no consent.
        Logger2.d(logTag, message.append(((Number) (!ResultBox.isFailure(consentResult) ? consentResult : fallbackState)).intValue()).append(']').toString());
        AppLovinSdkInitializationConfiguration.Builder configurationBuilder = AppLovinSdkInitializationConfiguration.builder(sdkKey)
                .setMediationProvider(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        MaxSegmentCollection.Builder segmentsBuilder = MaxSegmentCollection.builder();
        Integer defaultSegment = 2;
        // The same fallback applies here, so the segment value is 1 or 2 whether or not reading
        // the consent state threw.
        Object segmentValue = ResultBox.isFailure(consentResult) ? defaultSegment : consentResult;
        // reading the field makes sure CollectionsKt is initialized first
        List segmentValues = kotlin.collections.CollectionsKt.listOf(segmentValue);
        // The configuration carries a single segment, key 849, holding that one value. For
        // example, state 1 gives segment 849 = [1].
        AppLovinSdkInitializationConfiguration configuration = configurationBuilder.setSegmentCollection(segmentsBuilder.addSegment(new MaxSegment(849, segmentValues)).build()).build();
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);

        try {
            // When the SDK is already up, no listener callback is waited for and the adapter is
            // enabled here directly.
            if (sdk.isInitialized()) {
                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                this.enable();
            } else {
                sdk.initialize(configuration, new SdkInitListener());
            }
        } catch (Exception e) {
            Logger2.w(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}), e);
            // Clears the flag only if it is still set, so that a later initialize call can pass
            // the compareAndSet guard again.
            getInitialized().compareAndSet(true, false);
        }

        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    @Override
    public BaseOverlay fetchSecondary(AdConfig2 config) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return new AppLovinRewardedAd(config);
    }

    @Override
    public BaseOverlay fetchFallback(AdConfig2 config) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return new AppLovinAppOpenAdAdapter(config);
    }

    static {
        // INSTANCE is assigned before TAG in class initialization.
        AppLovinAdapter adapter = new AppLovinAdapter();
        INSTANCE = adapter;
        TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    /**
     * Callback passed to sdk.initialize. It logs the country code, which is null when the
     * configuration is null, and then enables the shared adapter.
     */
    public static final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
        @Override
        public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    new StringBuilder()
                    .append(XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                    .append(configuration != null ? configuration.getCountryCode() : null).append(']').toString());
            notifyInitialized(INSTANCE);
        }
    }
}
