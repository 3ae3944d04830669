package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Device-specific preferences: the device manufacturer and model are appended to each key.
 */
public final class DevicePrefs {
  public static final String deviceSuffix = Build.MANUFACTURER + Build.MODEL;

  public String getPrefString(Context context, String key) {
    return PreferenceStore.INSTANCE.getString(key + deviceSuffix, null);
  }

  public void setPrefString(Context context, String key, String value) {
    PreferenceStore.INSTANCE.putString(key + deviceSuffix, value);
  }
}
