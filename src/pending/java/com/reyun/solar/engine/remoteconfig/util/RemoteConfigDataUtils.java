/*
 * Builds the JSON request body for a remote-config fetch. It combines SolarEngine identity and
 * session values, device and app facts from OsUtil and NetworkManager, custom ID and property
 * objects from RCGlobal, and earlier experiment results kept in SharedPreferences. composeBody
 * fills a single JSONObject in order inside one try block; if any step throws, the error is logged
 * and the partly filled object is returned, missing every key after the failing step. getJsonArray
 * turns the stored receiver results into the experiment_history entries.
 */
package com.reyun.solar.engine.remoteconfig.util;

import android.content.Context;
import android.text.TextUtils;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.identifier.oaid.OaidManager;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.utils.NetworkManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.OsUtil;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigDataUtils {

    public static JSONObject composeBody() {
        
        JSONObject mainObject = new JSONObject();
        
        // These two reads sit outside the try block, so an exception from them reaches the caller
        // instead of being logged.
        String distinctID = SolarEngine.getInstance().getDistinctIDManager().getDistinctID();
        
        int distinctIDType = SolarEngine.getInstance().getDistinctIDManager().getDistinctIDType();
        
        try {
            mainObject.put("_appkey", RCGlobal.getInstance().getAppKey());
            
            mainObject.put("_source_type", "sdk");
            
            mainObject.put("_account_id", SolarEngine.getInstance().getAccountID());
            
            mainObject.put("_visitor_id", SolarEngine.getInstance().getVisitorID());
            
            mainObject.put("_session_id", SolarEngine.getInstance().getSessionID());
            
            // Only a non-empty distinct ID is added, trimmed of surrounding whitespace; its type
            // is added either way.
            if (Objects.isNotEmpty(distinctID)) {
                mainObject.put("_distinct_id", distinctID.trim());
            }
            
            mainObject.put("_distinct_id_type", distinctIDType);
            
            // The empty-string default keeps _combination_id present even when nothing was stored.
            String combinationID = SharedPreferenceManager.getInstance()
                    .getString("combination_id", "");
            
            mainObject.put("_combination_id", combinationID);
            
            mainObject.put("_uuid", SolarEngine.getInstance().getUUID());
            
            Context context = SolarEngine.getInstance().getContext();
            
            // Device identifiers are added only when ID reporting is allowed, and each one only
            // when it is non-empty.
            if (SolarEngine.getInstance().isCanReportIDs()) {
                String gaid = SolarEngine.getInstance().getGaidManager().getGaid();
                if (!TextUtils.isEmpty(gaid)) {
                    
                    mainObject.put("_gaid", gaid);
                }
                
                String oaid = OaidManager.getInstance().getOaid();
                if (!TextUtils.isEmpty(oaid)) {
                    
                    mainObject.put("_oaid", oaid);
                }
                
                String androidID = SolarEngine.getInstance().getDeviceInfoManager().getAndroidID(context);
                if (!TextUtils.isEmpty(androidID)) {
                    
                    mainObject.put("_android_id", androidID);
                }
            }
            
            mainObject.put("", SolarEngine.getInstance().getDeviceInfoManager().getUserAgent());
            
            mainObject.put("_language", OsUtil.getLocalLanguage());
            
            mainObject.put("_manufacturer", OsUtil.getManufacturer());
            
            mainObject.put("_platform", 1);
            
            mainObject.put("_os_type", OsUtil.getOSType());
            
            mainObject.put("_os_version", OsUtil.getOSVersion());
            
            mainObject.put("_device_model", OsUtil.getDeviceModel());
            
            mainObject.put("_screen_height", OsUtil.getHeight(context));
            
            mainObject.put("_screen_width", OsUtil.getWidth(context));
            
            int deviceType;
            // Tablets are reported as device type 2 and every other device as 1.
            if (OsUtil.isTablet(context)) {
                
                deviceType = 2;
            } else {
                
                deviceType = 1;
            }
            
            mainObject.put("_device_type", deviceType);
            
            mainObject.put("_network_type", NetworkManager.getNetworkConnectionState(context));
            
            mainObject.put("_app_version", OsUtil.getAppVersionString(context));
            
            mainObject.put("_app_version_code", String.valueOf(OsUtil.getAppVersionCode(context)));
            
            mainObject.put("_package_name", OsUtil.getPackageName(context));
            
            mainObject.put("_app_name", OsUtil.getAppName(context));
            
            String _channel = SolarEngine.getInstance().getChannel();
            // When SolarEngine has no channel set, the value comes from OsUtil.getAppChannel with
            // a fixed key.
            if (Objects.isEmpty(_channel)) {
                _channel = OsUtil.getAppChannel(context, "UMENG_CHANNEL");
            }
            
            mainObject.put("_channel", _channel);
            
            JSONObject customJsonObject = RCGlobal.getInstance().getCustomIDProperties();
            // Each custom ID object is added only when RCGlobal returns a non-null object.
            if (Objects.isNotNull(customJsonObject)) {
                mainObject.put("_custom_id", customJsonObject);
            }
            
            JSONObject customEventJsonObject = RCGlobal.getInstance().getCustomIDEventProperties();
            if (Objects.isNotNull(customEventJsonObject)) {
                mainObject.put("_event_custom_id", customEventJsonObject);
            }
            
            JSONObject userJsonObject = RCGlobal.getInstance().getCustomIDUserProperties();
            if (Objects.isNotNull(userJsonObject)) {
                mainObject.put("_user_custom_id", userJsonObject);
            }
            
            mainObject.put("event_properties", RCGlobal.getInstance().getEventProperties());
    
            mainObject.put("user_properties", RCGlobal.getInstance().getUserProperties());
            
            String historyValue = SharedPreferenceManager.getInstance()
                    .getString("reciever_result", "");
            
            // A malformed stored string makes the JSONObject constructor throw JSONException; the
            // outer catch logs it, and the keys already put stay in the body.
            if(Objects.isNotEmpty(historyValue)){
                List<RemoteConfigInfo> infos = RCUtil.getReceiverInfos(new JSONObject(historyValue));
                JSONArray historyArray = getJsonArray(infos);
                // The history key is left out when no stored entry qualifies.
                if(historyArray.length() > 0){
                    mainObject.put("experiment_history", historyArray);
                }
            }
            
        } catch (Exception e) {
            SolarEngineLogger.error("RemoteConfigDataUtils", "composeBody", e);
        }
        
        return mainObject;
    }

    /**
     * Keeps only non-null entries whose source is 2 and copies their entity_id and group_id; for
     * example, entries with sources 1, 2 and 2 give a two-element array. infos must not be null,
     * and an empty list gives an empty array.
     */
    public static JSONArray getJsonArray(List<RemoteConfigInfo> infos) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if(!infos.isEmpty()){
            for (RemoteConfigInfo info :infos) {
                if (Objects.isNotNull(info) && info.source == 2) {
                    JSONObject itemObject = new JSONObject();
                    itemObject.put("entity_id", info.entity_id);
                    itemObject.put("group_id", info.group_id);
                    jsonArray.put(itemObject);
                }
            }
        }
        
        return jsonArray;
    }
}
