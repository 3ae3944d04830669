package com.myself.adapter;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Shared helpers of the custom adapters that present AppLovin MAX ads to the PAGM mediation. */
public final class MyAdapterUtils {
    /** Mediation extra: Boolean, whether the ad plays muted; absent leaves the SDK setting as it is. */
    public static final String KEY_MUTE_AUDIO = "mute_audio";
    /** Mediation extra: String, the placement (scenario) the MAX request is tagged with. */
    public static final String KEY_SCENARIO = "scenario";

    private MyAdapterUtils() {
    }

    /** The error a load task reports when it cannot start a request (102: no context, 103: no slot id). */
    public static PAGMErrorModel getAdapterError(int code) {
        String message;
        if (code == 102) {
            message = "Context is null.";
        } else if (code == 103) {
            message = "Missing or invalid adn_slot_id.";
        } else {
            message = "Adapter error " + code + ".";
        }
        return new PAGMErrorModel(code, message);
    }

    /** 1 to mute, 0 to unmute, -1 when the load names no mute setting. */
    public static int getMuteAudioStatus(PAGMAdConfiguration configuration) {
        Map<String, Object> extras = configuration.getMediationExtras();
        Object mute = extras == null ? null : extras.get(KEY_MUTE_AUDIO);
        if (mute instanceof Boolean) {
            return (Boolean) mute ? 1 : 0;
        }
        return -1;
    }

    public static String getScenario(Map<String, Object> mediationExtras) {
        Object scenario = mediationExtras == null ? null : mediationExtras.get(KEY_SCENARIO);
        return scenario instanceof String ? (String) scenario : null;
    }

    /** Hands the PAGM personalised-ads consent (1 given, 0 refused, else unknown) on to MAX. */
    public static void setPAConsent(int paConsent, Context context) {
        if (paConsent == 1 || paConsent == 0) {
            AppLovinPrivacySettings.setHasUserConsent(paConsent == 1);
        }
    }

    /** The ad that filled, as the JSON event extra the mediation reports with it. */
    public static String getMediationInfoJson(MaxAd ad) {
        JSONObject json = new JSONObject();
        if (ad == null) {
            return json.toString();
        }
        try {
            json.put("ad_unit_id", ad.getAdUnitId());
            json.put("network_name", ad.getNetworkName());
            json.put("placement", ad.getPlacement());
            json.put("revenue", ad.getRevenue());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
