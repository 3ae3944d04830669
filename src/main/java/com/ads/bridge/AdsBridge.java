/*
 * Implements AdsProvider by delegating to the ConfigSyncManager singleton. initialize builds
 * WebLauncher launch options that route events, settings and long-valued preferences through the
 * three adapters in this package, then starts the manager with them. openSettings forwards the
 * user id to the manager's settings screen. createAttachment takes its banner from waitForStart on
 * the same manager that initialize starts, and wraps it in an AdViewWrapper.
 */
package com.ads.bridge;

import android.content.Context;

import com.sync.config.ConfigSyncManager;
import com.web.launcher.WebLauncher;

import unnamed.AdsProvider;
import unnamed.SwipeBannerController;
import unnamed.ViewAttachment;
import unnamed.XorCipher;

public final class AdsBridge implements AdsProvider {

    public final ConfigSyncManager getSdk() {
        return ConfigSyncManager.INSTANCE;
    }

    @Override
    public void initialize(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Debug mode is off, and a fresh adapter instance is built for each of the event sink,
        // settings source and preference store on every initialize call.
        WebLauncher.LaunchOptions options = new WebLauncher.LaunchOptions.Builder()
            .setDebugMode(false)
            .setEventSink(new AnalyticsEventAdapter())
            .setSettingsSource(new AdConfigAdapter())
            .setPreferenceStore(new PrefsAdapter())
            .build();

        getSdk().start(
            context,
            options);
    }

    @Override
    public void openSettings(Context context, String userId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        getSdk().launchSettings(context, userId);
    }

    @Override
    public ViewAttachment createAttachment() {
        SwipeBannerController sdkBanner = getSdk().waitForStart();
        return new AdViewWrapper(sdkBanner);
    }
}
