// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.common;

import android.app.Activity;

/** The SDK's full-screen ad activity. */
public class AdActivity extends Activity {
}
