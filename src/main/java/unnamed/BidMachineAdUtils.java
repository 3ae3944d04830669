/*
 * Converts Google Mobile Ads objects into BidMachine waterfall data. It builds an Ad Manager
 * request from a waterfall ad unit, and turns a loaded banner, interstitial or rewarded ad into an
 * InternalAdLoadData holding an estimated price and the response info text. The price comes either
 * straight from an AdValue or by reflection. In the reflective case, extractEstimatedPrice follows
 * candidate field paths to an ad value object, then reads precision, currency and value from it
 * and sets only the fields it finds. SDK errors are wrapped into a BMError that carries their code
 * and message.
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

public abstract class BidMachineAdUtils {

    /**
     * The request agent is set only when it is non-empty. Each custom targeting pair is added only
     * when both key and value are non-empty, so an entry with an empty value is dropped rather
     * than sent blank.
     */
    public static AdManagerAdRequest buildAdManagerRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Returns null for a null view, and also when neither a price nor response info was found;
     * otherwise either part of the result may be null.
     */
    public static InternalAdLoadData toBannerLoadData(BaseAdView adView) {
        if (adView == null) {
            return null;
        }
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(adView, new String[]{"", "", "", "", "", "", ""});
        ResponseInfo responseInfo = adView.getResponseInfo();
        String responseData = responseInfo != null ? responseInfo.toString() : null;
        if (estimatedPrice == null && responseData == null) {
            return null;
        }
        return new InternalAdLoadData(estimatedPrice, responseData);
    }

    /**
     * Null input gives null; the price part is null when the reflective lookup finds no ad value.
     */
    public static InternalAdLoadData toInterstitialLoadData(InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(interstitialAd, new String[]{"", "", "", "", "", ""});
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        return new InternalAdLoadData(estimatedPrice, responseInfo.toString());
    }

    public static InternalAdLoadData toRewardedLoadData(RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(rewardedAd, new String[]{"", "", "", "", ""});
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        return new InternalAdLoadData(estimatedPrice, responseInfo.toString());
    }

    /**
     * Copies the AdValue fields across without conversion: the value stays in micros as returned
     * by getValueMicros (1.5 units arrives as 1500000), and precision is the SDK's precision type
     * code.
     */
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
                .build();
    }

    /**
     * Any Throwable raised during the reflective lookups or while building is caught, and the
     * method then returns null. A price is built only if at least one of precision, currency or
     * value was found; missing fields are left unset on the builder rather than zeroed.
     */
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(Object object, String[] pathCandidates) {
        try {
            Object adValue = ReflectionUtils.findValueByPath(object, pathCandidates);
            if (adValue == null) {
                return null;
            }
            Integer precisionValue = ReflectionUtils.findValue(adValue, "");
            String currencyValue = ReflectionUtils.findValue(adValue, "");
            Number eCPMValue = ReflectionUtils.findValue(adValue, "");
            // Any Number type is accepted for the value and widened to double, so an Integer 2
            // becomes 2.0.
            Double eCPM = eCPMValue != null ? eCPMValue.doubleValue() : null;
            if (precisionValue != null ||
                    currencyValue != null ||
                    eCPM != null) {
                Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
                if (eCPM != null) {
                    builder.setValue(DoubleValue.newBuilder().setValue(eCPM).build());
                }
                if (currencyValue != null) {
                    builder.setCurrency(StringValue.newBuilder().setValue(currencyValue).build());
                }
                if (precisionValue != null) {
                    builder.setPrecision(UInt32Value.newBuilder().setValue(precisionValue).build());
                }
                return builder.build();
            }
        } catch (Throwable ignore) {}
        return null;
    }

    /**
     * The given BMError is kept inside the new one, and the SDK error's code and message are
     * attached alongside it.
     */
    public static BMError wrapError(BMError error, AdError admobError) {
        return new BMError(error, admobError.getCode(), admobError.getMessage());
    }

}
