/*
 * Keeps one shared instance that loads an advertising ID and a limit-tracking state from the
 * device's secure settings, caches both in fields and in SharedPreferences, and hands them back.
 * init runs the private loader, which checks the privacy gate, then the in-memory ID, then the
 * stored preferences, and only then reads settings, up to a fixed number of attempts. The public
 * getters never read settings: they return the field or fall back to the stored preference,
 * passing null as its default. Every path first checks SolarEngine.isCanReportIDs and returns an
 * empty string or does nothing when IDs may not be reported.
 */
package com.reyun.solar.engine.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.h5bridge.NativeInteractiveH5Util;

public class AmaZonManager {
    
    public static final String TAG = "";
    
    /**
     * Volatile so a thread that sees a non-null reference outside the lock also sees a fully built
     * instance.
     */
    public static volatile AmaZonManager amaZonManager;
    
    public String amazonId;
    
    public String amazonIdLimitState;
    
    // 限制最大获取引用次数
    public int amazonGetTimes;
    
    /**
     * With the pre-increment and >= check, settings are read on the first and second attempts
     * (counter 1 and 2); the third attempt reaches 3 and stops.
     */
    public static final int MAX_AMAZON_GET_TIMES = 3;
    
    /**
     * Double-checked locking: the unlocked check skips synchronization once built, and the check
     * inside the lock stops two threads from each creating an instance.
     */
    public static AmaZonManager getInstance() {
        if (amaZonManager == null) {
            synchronized (AmaZonManager.class) {
                if (amaZonManager == null) {
                    amaZonManager = new AmaZonManager();
                }
            }
        }
        return amaZonManager;
    }
    
    public void init(Context context) {
        getAmazonId(context);
    }
    
    /**
     * An empty field counts as missing, so an empty cached value is re-read from preferences on
     * every call.
     */
    public String getAmazonId() {
        // Privacy protection check
        if (!SolarEngine.getInstance().isCanReportIDs()) {
            return "";
        }
        
        if (!TextUtils.isEmpty(amazonId)) {
            return amazonId;
        }
        
        amazonId = SharedPreferenceManager.getInstance().getString("amazonId", null);
        
        return amazonId;
    }
    
    public String getAmazonIdLimitState() {
        // Privacy protection check
        if (!SolarEngine.getInstance().isCanReportIDs()) {
            return "";
        }
        
        if (!TextUtils.isEmpty(amazonIdLimitState)) {
            return amazonIdLimitState;
        }
        
        amazonIdLimitState = SharedPreferenceManager.getInstance().getString("amazon_limit_solarengine_state", null);
        
        return amazonIdLimitState;
    }
    
    /**
     * Synchronized so concurrent init calls do not race on the attempt counter or the two fields.
     */
    private synchronized void getAmazonId(Context context) {
        SolarEngineLogger.debug(TAG, "getAmazonId start get AmazonId.");
        // Privacy protection check
        if (!SolarEngine.getInstance().isCanReportIDs()) {
            SolarEngineLogger.debug(TAG, "getAmazonId failed: Amazon ID access blocked due to privacy compliance (GDPR/COPPA/KidsApp).");
            return;
        }
        
        if (!TextUtils.isEmpty(amazonId)) {
            return;
        }
        
        amazonId = SharedPreferenceManager.getInstance().getString("amazonId", null);
        // The limit state is loaded here too, so its getter has a value even when the loader
        // returns early on a cached ID.
        amazonIdLimitState = SharedPreferenceManager.getInstance().getString("amazon_limit_solarengine_state", null);
        
        if (!TextUtils.isEmpty(amazonId)) {
            SolarEngineLogger.debug(TAG, "getAmazonId cache amazonId: " + amazonId);
            return;
        }
        
        // The counter only advances when no ID is cached, and it advances before the null-context
        // check, so a call with a null context still uses up an attempt.
        if (++amazonGetTimes >= MAX_AMAZON_GET_TIMES) {
            SolarEngineLogger.debug(TAG, "getAmazonId reached maximum attempts: " + MAX_AMAZON_GET_TIMES);
            return;
        }
        
        // The context is only checked for null; both settings readers take their ContentResolver
        // from SolarEngine's context.
        if (null == context) {
            SolarEngineLogger.error(TAG, "getAmazonId failed: context is null!");
            return;
        }
        
        try {
            amazonId = getAmazonIDFromSettings();
            SolarEngineLogger.debug(TAG, "getAmazonId from settings: " + amazonId);
            if (!TextUtils.isEmpty(amazonId)) {
                // Only a non-empty ID is pushed to the H5 bridge and persisted, so a later call
                // can try settings again while attempts remain.
                NativeInteractiveH5Util.notifyJsDataChange("_amazon_id", amazonId);
                SharedPreferenceManager.getInstance().putString("amazonId", amazonId);
            }
            
            amazonIdLimitState = getAmazonLimitStateFromSettings();
            SolarEngineLogger.debug(TAG, "getAmazonIdLimitState from settings: " + amazonIdLimitState);
            if (!TextUtils.isEmpty(amazonIdLimitState)) {
                SharedPreferenceManager.getInstance().putString("amazon_limit_solarengine_state", amazonIdLimitState);
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "getAmazonId Not supporting obtaining AmazonId Exception : ", e);
        }
    }
    
    /**
     * Returns what Settings.Secure.getString gives, which is null when the setting is absent, or
     * an empty string if the lookup throws.
     */
    private String getAmazonIDFromSettings() {
        try {
            ContentResolver cr = SolarEngine.getInstance().getContext().getContentResolver();
            return Settings.Secure.getString(cr, "advertising_id");
        } catch (Exception e) {
            // ignore error
        }
        return "";
    }
    
    private String getAmazonLimitStateFromSettings() {
        try {
            ContentResolver cr = SolarEngine.getInstance().getContext().getContentResolver();
            // A missing setting defaults to 0 and maps to "close"; any non-zero value, for example
            // 1, maps to "open".
            int limitAdTrackingStatus = Settings.Secure.getInt(cr, "limit_ad_tracking", 0);
            String state;
            if (limitAdTrackingStatus == 0) {
                state = "close";
            } else {
                state = "open";
            }
            return state;
        } catch (Exception e) {
            SolarEngineLogger.debug(TAG, "getAmazonLimitState Not supporting obtaining AmazonId Exception : ", e);
        }
        return "";
    }
    
}
