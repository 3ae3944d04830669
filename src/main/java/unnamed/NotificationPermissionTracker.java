/*
 * Sends named analytics events with empty or one-entry string maps through DelegatingAdsFacade,
 * and stores millisecond timestamps in PreferenceStore. The pending checks read a stored long with
 * a default of -1 and treat any value below zero as pending. The record methods pair such a check
 * with an API level test, send their event, then save the current time. The numeric track methods
 * turn their argument into a decimal string with String.valueOf before putting it into the map.
 */
package unnamed;

import kotlin.TuplesKt;
import android.os.Build;

import java.util.Map;

/**
 * Analytics events; some are sent only once on API 33 and above,
 * guarded by a stored timestamp.
 */
public final class NotificationPermissionTracker {

  /**
   * Shared instance; the track methods read no fields, so calls can all go through this one
   * object.
   */
  public static final NotificationPermissionTracker INSTANCE = new
          NotificationPermissionTracker();

  public static final String key = XorCipher.decodeToString(
          new byte[] {},
          new byte[] {}
  );

  /**
   * Example: with nothing stored getLong returns the default -1, so the result is true; a stored
   * 5000 gives false.
   */
  public static final boolean isPromptPending() {
    long promptTime = PreferenceStore.INSTANCE.getLong(
            XorCipher.decodeToString(
                    new byte[] {},
                    new byte[] {}
            ),
            -1L
    );
    return promptTime < 0L;
  }

  public static final void savePromptTimestamp(long timeMillis) {
    PreferenceStore.INSTANCE.putLong(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), timeMillis);
  }

  public static final boolean isRetryPending() {
    long retryTime = PreferenceStore.INSTANCE.getLong(
            XorCipher.decodeToString(
                    new byte[] {},
                    new byte[] {}
            ),
            -1L
    );
    return retryTime < 0L;
  }

  public static final void saveRetryTimestamp(long timeMillis) {
    String retryKey = XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    );
    PreferenceStore.INSTANCE.putLong(retryKey, timeMillis);
  }

  public final void trackPromptShown() {
    DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), kotlin.collections.MapsKt.emptyMap());
  }

  /** The screen that asks for the permission is on view (the splash's loading screen). */
  public final void trackScreenView() {
    DelegatingAdsFacade.INSTANCE.trackEvent("screen_view", kotlin.collections.MapsKt.emptyMap());
  }

  /**
   * Both conditions must hold: API level 33 or higher and isPromptPending; below API 33 nothing is
   * sent or stored. The event is sent before the timestamp is saved, so if trackEvent throws, no
   * timestamp is written.
   */
  public final void recordPromptShown() {
    boolean isApi33Plus = Build.VERSION.SDK_INT >= 33;
    if (isApi33Plus && isPromptPending()) {
      DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
              new byte[] {},
              new byte[] {}
      ), kotlin.collections.MapsKt.emptyMap());
      savePromptTimestamp(System.currentTimeMillis());
    }
  }

  public final void trackPromptSkipped() {
    DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), kotlin.collections.MapsKt.emptyMap());
  }

  /**
   * Same gate as recordPromptShown, using the retry check and the retry timestamp instead.
   */
  public final void recordRetryShown() {
    boolean isApi33Plus = Build.VERSION.SDK_INT >= 33;
    if (isApi33Plus && isRetryPending()) {
      DelegatingAdsFacade adsFacade = DelegatingAdsFacade.INSTANCE;
      adsFacade.trackEvent(XorCipher.decodeToString(
              new byte[] {},
              new byte[] {}
      ), kotlin.collections.MapsKt.emptyMap());
      saveRetryTimestamp(System.currentTimeMillis());
    }
  }

  public final void trackPromptDismissed() {
    DelegatingAdsFacade adsFacade = DelegatingAdsFacade.INSTANCE;
    adsFacade.trackEvent(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), kotlin.collections.MapsKt.emptyMap());
  }

  /**
   * status goes into a one-entry map as its decimal string, for example 2 becomes "2".
   */
  public final void trackInt(int status) {
    DelegatingAdsFacade adsFacade = DelegatingAdsFacade.INSTANCE;
    adsFacade.trackEvent(
            XorCipher.decodeToString(
                    new byte[] {},
                    new byte[] {}
            ),
            kotlin.collections.MapsKt.mapOf(TuplesKt.to(
                    XorCipher.decodeToString(
                            new byte[] {},
                            new byte[] {}
                    ),
                    String.valueOf(status)
            ))
    );
  }

  public final void trackIntResult(int value) {
    DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(
                    new byte[] {},
                    new byte[] {}
            ),
            kotlin.collections.MapsKt.mapOf(TuplesKt.to(
                    XorCipher.decodeToString(
                            new byte[] {},
                            new byte[] {}
                    ),
                    String.valueOf(value)
            ))
    );
  }

  /**
   * Same shape as trackInt, but the one-entry map is assembled with Kotlin's map builder, which is
   * read-only once build returns.
   */
  public final void trackIntParam(int status) {
    DelegatingAdsFacade adsFacade = DelegatingAdsFacade.INSTANCE;
    Map params = kotlin.collections.MapsKt.createMapBuilder();
    String key = XorCipher.decodeToString(new byte[] {}, new byte[] {});
    params.put(key, String.valueOf(status));
    Map paramMap = kotlin.collections.MapsKt.build(params);
    adsFacade.trackEvent(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), paramMap);
  }

  /**
   * String.valueOf(long) keeps any minus sign, so a negative timeMillis is sent as, for example,
   * "-1".
   */
  public final void trackLong(long timeMillis) {
    DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), String.valueOf(timeMillis))));
  }

  /**
   * Bit 0 of mask replaces timeMillis with null, as when a Kotlin caller leaves the argument out;
   * for example mask 1 sends the parameterless event whatever timeMillis holds.
   */
  public static void trackNullableLong$default(
          NotificationPermissionTracker tracker,
          Long timeMillis,
          int mask,
          Object marker
          ) {
    tracker.trackNullableLong((mask & 1) != 0 ? null : timeMillis);
  }

  /**
   * A null timeMillis sends an event with an empty map and returns early; otherwise a one-entry
   * map carries the value as a string, for example 1500L becomes "1500". The two branches decode
   * their event names separately.
   */
  public final void trackNullableLong(Long timeMillis) {
    if (timeMillis == null) {
      DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
              new byte[] {},
              new byte[] {}
      ), kotlin.collections.MapsKt.emptyMap());
      return;
    }
    DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), String.valueOf(timeMillis))));
  }

  public final void trackIntStatus(int status) {
    DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(
            new byte[] {},
            new byte[] {}
    ), String.valueOf(status))));
  }
}
