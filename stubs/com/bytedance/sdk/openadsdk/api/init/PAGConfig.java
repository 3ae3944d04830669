// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

/** SDK settings: the consents and user data the app hands over. */
public class PAGConfig {
    private static int gdprConsent = -1;
    private static int paConsent = -1;
    private static String userData;

    public static void setGDPRConsent(int consent) {
        gdprConsent = consent;
    }

    public static void setPAConsent(int consent) {
        paConsent = consent;
    }

    public static void setUserData(String data) {
        userData = data;
    }
}
