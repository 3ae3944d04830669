/*
 * Small Android UI helpers: cancelling a notification, reading the status bar height, checking and
 * requesting the notification permission, setting a color's alpha, running an endless pulse
 * animation and coloring a GradientButton by state. The permission flow shares one piece of state,
 * a stored prompt count. requestNotificationPermission reads it, and onPermissionResult raises it
 * through incrementPromptCount on each denial. The $default methods apply Kotlin default arguments
 * from a bit mask before calling the full versions.
 */
package unnamed;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.app.ui.PermissionActivity;
import com.pelnotia.GradientButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class UiHelpersKt {
    public static final String LOG_TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    public static final String PREF_KEY = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    public static final void cancelNotification(Context context, int notificationId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A missing service, or one of another type, leaves notificationManager null and the call
        // does nothing.
        Object service = context.getSystemService(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        NotificationManager notificationManager = service instanceof NotificationManager ? (NotificationManager) service : null;
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    public static final int getStatusBarHeight(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Resources resources = context.getResources();
        int internalResourceId = resources.getIdentifier(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists. In that case the height is
        // reported as 0 rather than looking up an invalid id.
        return internalResourceId > 0 ? resources.getDimensionPixelSize(internalResourceId) : 0;
    }

    public static final boolean areNotificationsEnabled(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return PermissionChecker.INSTANCE.isGranted(context, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    public static final boolean isFeatureEnabled() {
        // When no FeatureFlags instance is available, the feature counts as enabled.
        FeatureFlags featureFlags = (FeatureFlags) ServiceLocator2.get(ServiceLocator2.INSTANCE, FeatureFlags.class, null, 2, null);
        if (featureFlags == null) {
            return true;
        }
        return featureFlags.isEnabled();
    }

    // Gives up once the stored prompt count is above three.
    public static final void requestNotificationPermission(Context context, Function0 function0, Function2 function2) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // An absent count reads as 0. Each denial adds one, so prompts are shown while the count
        // is 0 to 3. After the fourth denial the count is 4, and later calls skip straight to
        // function2.
        int promptCount = PreferenceStore.INSTANCE.getInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0);
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + promptCount + "]");
        if (promptCount > 3) {
            if (function2 != null) {
                // The arguments are (false, true). The second value is true only on this skip
                // path, because onPermissionResult always passes false there.
                function2.invoke(false, true);
                return;
            }
            return;
        }
        // Posting notifications became a runtime permission at API 33. On older versions function0
        // runs without a prompt.
        if (Build.VERSION.SDK_INT >= 33) {
            NotificationPermissionTracker.INSTANCE.recordRetryShown();
            PermissionActivity.Companion.start(context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, (granted, deniedPermanently) -> onPermissionResult(function0, function2, (boolean) granted, (boolean) deniedPermanently));
            return;
        }
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static void requestNotificationPermission$default(Context context, Function0 function0, Function2 function2, int mask, Object unused) {
        // Kotlin default-argument bridge: mask bit 1 drops function0 and bit 2 drops function2.
        // The last parameter is ignored.
        if ((mask & 1) != 0) {
            function0 = null;
        }
        if ((mask & 2) != 0) {
            function2 = null;
        }
        requestNotificationPermission(context, function0, function2);
    }

    /**
     * Returns Unit so it can serve as the body of the Kotlin result callback. A grant records the
     * prompt and calls function0 but leaves the stored count unchanged. A denial raises the count
     * and passes deniedPermanently as the first argument of function2.
     */
    public static final Unit onPermissionResult(Function0 function0, Function2 function2, boolean granted, boolean deniedPermanently) {
        if (granted) {
            NotificationPermissionTracker.INSTANCE.recordPromptShown();
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + deniedPermanently);
            incrementPromptCount();
            if (function2 != null) {
                function2.invoke(Boolean.valueOf(deniedPermanently), false);
            }
        }
        return Unit.INSTANCE;
    }

    // Replaces the alpha byte of the color with the given fraction, clamped to 0..255.
    public static final int withAlpha(float alpha, int color) {
        // The cast truncates and the clamp keeps the byte in 0..255. For example, 0.5 gives 127,
        // so 0xFF336699 becomes 0x7F336699, and 1.5 gives 382, which is clamped to 255. Adding
        // works like OR because the color is masked to its low 24 bits first.
        return (((int) Math.min(255.0d, Math.max(0.0d, (int) (255 * alpha)))) << 24) + (color & 0xffffff);
    }

    public static final void startPulseAnimation(View view, float fromScale, float toScale, float fromAlpha, float toAlpha, long durationMs) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // clearAnimation removes a View Animation set on the view. It does not cancel property
        // animators started by an earlier call.
        view.clearAnimation();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, XorCipher.decodeToString(new byte[]{}, new byte[]{}), fromScale, toScale);
        // The first two animators apply the same scale range to two properties, and the third
        // animates alpha.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, XorCipher.decodeToString(new byte[]{}, new byte[]{}), fromScale, toScale);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, XorCipher.decodeToString(new byte[]{}, new byte[]{}), fromAlpha, toAlpha);
        // Repeat mode 2 is REVERSE and count -1 is INFINITE, so each value swings back and forth
        // until the animators are cancelled.
        objectAnimator.setRepeatMode(2);
        objectAnimator.setRepeatCount(-1);
        objectAnimator2.setRepeatMode(2);
        objectAnimator2.setRepeatCount(-1);
        objectAnimator3.setRepeatMode(2);
        objectAnimator3.setRepeatCount(-1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator2, objectAnimator3);
        animatorSet.setDuration(durationMs);
        animatorSet.start();
    }

    public static void startPulseAnimation$default(View view, float fromScale, float toScale, float fromAlpha, float toAlpha, long durationMs, int mask, Object unused) {
        // Defaults are scale 0.9 to 1.0, alpha 0.8 to 1.0 and 1000 ms per swing.
        if ((mask & 1) != 0) {
            fromScale = 0.9f;
        }
        if ((mask & 2) != 0) {
            toScale = 1.0f;
        }
        if ((mask & 4) != 0) {
            fromAlpha = 0.8f;
        }
        if ((mask & 8) != 0) {
            toAlpha = 1.0f;
        }
        if ((mask & 16) != 0) {
            durationMs = 1000;
        }
        startPulseAnimation(view, fromScale, toScale, fromAlpha, toAlpha, durationMs);
    }

    public static final void incrementPromptCount() {
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // Reads the stored counter, starting from 0 when absent, and writes it back plus one.
        // Within this class only onPermissionResult calls it, on each denial.
        int count = preferenceStore.getInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0);
        preferenceStore.putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), count + 1);
    }

    public static final void applyStateColors(GradientButton button, boolean active) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Text is white in both states. Only the color passed as both setColors arguments changes
        // with active.
        if (active) {
            button.setTextColor(ContextColors2.getColor(button.getContext(), android.R.color.white));
            button.setColors(ContextColors2.getColor(button.getContext(), R.color.color_ffff950a), ContextColors2.getColor(button.getContext(), R.color.color_ffff950a));
            return;
        }
        button.setTextColor(ContextColors2.getColor(button.getContext(), android.R.color.white));
        button.setColors(ContextColors2.getColor(button.getContext(), R.color.color_ffa800e0), ContextColors2.getColor(button.getContext(), R.color.color_ffa800e0));
    }

}
