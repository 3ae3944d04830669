/*
 * Builds Google Ad Manager requests from a waterfall ad unit's settings, and turns loaded banner,
 * interstitial and rewarded ads into InternalAdLoadData. That data pairs an estimated price with
 * the text of the ad's ResponseInfo. Each build method passes its ad to extractEstimatedPrice with
 * a field path chosen for that ad type, which reaches the price object by reflection.
 * toEstimatedPrice converts a paid-event AdValue into the same price message, and toBMError wraps
 * an AdError's code and message.
 */
package unnamed;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Map;

public abstract class AdUtils2 {

    /**
     * The request agent is set only when it is non-empty. A targeting pair is added only when both
     * its key and its value are non-empty; TextUtils.isEmpty counts null as empty, so null entries
     * are dropped too.
     */
    public static AdManagerAdRequest buildAdManagerRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            requestBuilder.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                requestBuilder.addCustomTargeting(key, value);
            }
        }
        return requestBuilder.build();
    }

    /**
     * Returns null for a null view. It also returns null when neither a price nor response info
     * can be found; either one alone is enough to build the load data.
     */
    public static InternalAdLoadData buildBannerLoadData(BaseAdView adView) {
        if (adView == null) {
            return null;
        }

        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(
                adView,
                new String[]{"", "", "", "", "", "", ""}
        );

        String responseInfo = null;
        ResponseInfo responseInfo2 = adView.getResponseInfo();
        if (responseInfo2 != null) {
            responseInfo = responseInfo2.toString();
        }

        if (estimatedPrice == null && responseInfo == null) {
            return null;
        }
        return new InternalAdLoadData(estimatedPrice, responseInfo);


    }

    /**
     * Returns null only for a null ad. Otherwise it always builds load data, and the price inside
     * may be null when the reflective lookup finds nothing.
     */
    public static InternalAdLoadData buildInterstitialLoadData(InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }
        return new InternalAdLoadData(
                extractEstimatedPrice(
                        interstitialAd,
                        new String[]{"", "", "", "", "", ""}
                ),
                interstitialAd.getResponseInfo().toString()
        );
    }

    /**
     * Same flow as the interstitial case, but with the field path used for rewarded ads.
     */
    public static InternalAdLoadData buildRewardedLoadData(RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }
        return new InternalAdLoadData(
                extractEstimatedPrice(
                        rewardedAd,
                        new String[]{"", "", "", "", ""}
                ),
                rewardedAd.getResponseInfo().toString()
        );
    }

    /**
     * The micros amount is copied as is into the double, not divided into whole currency units.
     * For example, 1,500,000 micros is stored as 1500000.0. The precision type int is stored as a
     * UInt32Value.
     */
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder()
                        .setValue(adValue.getValueMicros())
                        .build())
                .setCurrency(StringValue.newBuilder()
                        .setValue(adValue.getCurrencyCode())
                        .build())
                .setPrecision(UInt32Value.newBuilder()
                        .setValue(adValue.getPrecisionType())
                        .build())
                .build();
    }

    /**
     * Reads precision, currency and value by reflection from the object found at the given field path.
     *
     * @param adObject The object to start the lookup from.
     * @param path     The field path leading to the price holder.
     * @return The estimated price, or null if nothing was found or the lookup failed.
     */
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(Object adObject, String[] path) {
        // Any failure, such as a broken path, a missing field or a ClassCastException from the
        // casts below, is caught as a Throwable and yields null.
        try {
            Object priceHolder = ReflectionUtils.findValueByPath(adObject, path);

            if (priceHolder == null) {
                return null;
            }
            Integer precision = (Integer) ReflectionUtils.findValue(priceHolder, "");
            String currency = (String) ReflectionUtils.findValue(priceHolder, "");
            Number number = (Number) ReflectionUtils.findValue(priceHolder, "");
            // The value is read as a Number and widened to double, so a field holding an int, long
            // or float is accepted.
            Double value = number != null ? number.doubleValue() : null;

            // Returns null only when all three fields are missing. When only some are found, just
            // those are set on the builder.
            if (precision == null && currency == null && value == null) {
                return null;
            }
            Waterfall.Result.EstimatedPrice.Builder priceBuilder = Waterfall.Result.EstimatedPrice.newBuilder();
            if (value != null) {
                priceBuilder.setValue(DoubleValue.newBuilder().setValue(value).build());
            }
            if (currency != null) {
                priceBuilder.setCurrency(StringValue.newBuilder().setValue(currency).build());
            }
            if (precision != null) {
                priceBuilder.setPrecision(UInt32Value.newBuilder().setValue(precision).build());
            }
            return priceBuilder.build();
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * The given error is passed on together with the ad error's code and message.
     */
    public static BMError toBMError(BMError error, AdError adError) {
        return new BMError(error, adError.getCode(), adError.getMessage());
    }
}
