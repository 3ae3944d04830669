/*
 * Sends analytics events through DailyLimiter.logEvent and DelegatingAdsFacade.trackEvent, with
 * event names and parameter keys produced by XorCipher.decodeToString at each call. Every method
 * is static and no fields are shared; the only persisted state is a long timestamp in
 * PreferenceStore that reportFirstLaunch reads and writes. ensureInstallReported runs
 * reportRetentionEvent and then reportFirstLaunch, guarded by DailyLimiter.isShownToday. Several
 * methods take a caller value, such as a screen name or a failure reason, and pass it as the third
 * logEvent argument.
 */
package unnamed;

import kotlin.TuplesKt;

public final class EventReporter {

    /**
     * Singleton handle; every method is static, so callers never need it to report events.
     */
    public static final EventReporter INSTANCE = new EventReporter();

    public static final void reportFirstLaunch() {

        // Preference key under which the first launch time, in milliseconds, is stored.
        String key = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        long now = System.currentTimeMillis();

        String status;

        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;

        // The first call stores the launch time; later calls report a returning launch.
        if (preferenceStore.getLong(key, -1L) < 0L) {

            // The current time is never negative, so once stored, later calls read a value of at
            // least 0 rather than the -1 default and take the else branch.
            preferenceStore.putLong(key, now);

            status = XorCipher.decodeToString(new byte[]{}, new byte[]{});

        } else {

            status = XorCipher.decodeToString(new byte[]{}, new byte[]{});

        }

        // Picks one of two decoded labels, depending on whether AdUtils allows ads for the
        // application context.
        String adsState = AdUtils.isAdAllowed(AppContext.INSTANCE.getContext()) ? XorCipher.decodeToString(new byte[]{}, new byte[]{}) : XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // Sends a single event whose map has two entries, the launch status and the ads state,
        // each under its own decoded key.
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), status),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adsState)));

    }

    public static final void reportAppUpdate() {

        // Only the event name varies; the empty second and third arguments mean no parameter is
        // attached.
        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "", "");

    }

    public static final void reportAppClose() {

        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "", "");

    }

    public static final void reportUserAction() {

        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "", "");

    }

    public static final void reportSessionStart() {

        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "", "");

    }

    public static final void sendLaunchEvent() {

        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "", "");

    }

    public static final void onAppPaused() {


    }

    public static final void reportHeartbeat() {

        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "", "");

    }

    public static final void trackScreenView(String screenName) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The caller's screenName is sent as the value paired with the decoded parameter name.
        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), screenName);

    }

    public static final void trackLoadFailure(String reason) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The caller's reason is sent as the value paired with the decoded parameter name.
        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), reason);

    }

    public static final void trackClick(String buttonId) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});

    }

    public static final void ensureInstallReported() {

        // Both reports run only when isShownToday returns false, with the retention event logged
        // before reportFirstLaunch reads or stores the launch timestamp.
        if (!DailyLimiter.INSTANCE.isShownToday()) {

            reportRetentionEvent();
            reportFirstLaunch();

        }

    }

    public static final void resetSession() {

    }

    public static final void trackScreen(String screenName) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), screenName);

    }

    public static final void trackEvent(String event) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});

    }

    public static final void trackEventPair(String name, String value) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

    }

    public static final void reportRetentionEvent() {

        // Flag 1 from LauncherSetupHelper chooses which of two decoded values is sent as the
        // event's parameter value.
        boolean isStatusEnabled = LauncherSetupHelper.isFlagEnabled(1);

        String statusValue = isStatusEnabled ? XorCipher.decodeToString(new byte[]{30}, new byte[]{}) : XorCipher.decodeToString(new byte[]{37}, new byte[]{});

        DailyLimiter.INSTANCE.logEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), statusValue);

    }

}
