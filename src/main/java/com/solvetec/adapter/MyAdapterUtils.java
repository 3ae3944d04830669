package com.solvetec.adapter;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.torvolia.core.api.TUAdInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Shared helpers of the solvetec custom adapters that present TorvoLia ads to the PAGM mediation. */
public final class MyAdapterUtils {
    private MyAdapterUtils() {
    }

    /** The error a load task reports when it cannot start a request (104: no slot id). */
    public static PAGMErrorModel getAdapterError(int code) {
        String message = code == 104 ? "Missing or invalid adn_slot_id." : "Adapter error " + code + ".";
        return new PAGMErrorModel(code, message);
    }

    /** A copy of the caller's mediation extras that a load can add its own local extras to. */
    public static Map<String, Object> getLocalExtra(Map<String, Object> mediationExtras) {
        return mediationExtras == null ? new HashMap<>() : new HashMap<>(mediationExtras);
    }

    /** The ad that filled, as the JSON event extra the mediation reports with it. */
    public static String getMediationInfoJson(TUAdInfo adInfo) {
        JSONObject json = new JSONObject();
        if (adInfo == null) {
            return json.toString();
        }
        try {
            json.put("placement_id", adInfo.getPlacementId());
            json.put("network_firm_id", adInfo.getNetworkFirmId());
            json.put("ecpm", adInfo.getEcpm());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
