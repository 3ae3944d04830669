package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Build;
import android.view.View;

/** Whether the platform's EdgeEffect takes layout attributes (its (Context, AttributeSet) constructor, Android 12+). */
public final class Handlers {
    public static final boolean useAttributes = Build.VERSION.SDK_INT >= 31;

    /** Android 10 or later (StreamUtils copies through FileUtils.copy there). */
    public static final boolean isAtLeastQ = Build.VERSION.SDK_INT >= 29;

    /** Android 8.1 or later: the platform reports wallpaper colours (ColorValue.WallpaperColor). */
    public static final boolean supportsWallpaperColors = Build.VERSION.SDK_INT >= 27;

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    /** Whether the launcher hands launches to the system's remote animations: the stand-in host runs none. */
    public static final boolean remoteAnimationEnabled = false;

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A copy of the text with leading and trailing spaces (also non-breaking ones) cut, or null for null. */
    public static String copyStringSet(CharSequence text) {
        return text == null ? null : text.toString().replaceAll("^[\\s\\p{javaSpaceChar}]+|[\\s\\p{javaSpaceChar}]+$", "");
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether (x, y) in the view's own coordinates lies within the view grown by slop on each side. */
    public static boolean isPointInView(View view, float x, float y, float slop) {
        return x >= -slop && y >= -slop && x < view.getWidth() + slop && y < view.getHeight() + slop;
    }

    public static void post(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }

    /** Whether the failure is the widget service's binder giving up (a transaction too large, or the service
     *  gone): the host carries on without the widget's views. */
    public static boolean isRecoverable(Exception e) {
        return e.getCause() instanceof android.os.TransactionTooLargeException
                || e.getCause() instanceof android.os.DeadObjectException;
    }

    /** The text as a string, "" for null. */
    public static String toStringOrEmpty(CharSequence value) {
        return value == null ? "" : value.toString();
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Maps value from the range [fromMin, fromMax] onto [toMin, toMax] through the interpolator. */
    public static float mapToRange(float value, float fromMin, float fromMax, float toMin, float toMax,
                                   android.view.animation.Interpolator interpolator) {
        if (fromMin == fromMax || toMin == toMax) {
            return toMin;
        }
        float progress = (value - fromMin) / (fromMax - fromMin);
        return toMin + interpolator.getInterpolation(progress) * (toMax - toMin);
    }

    /** The square of the context's touch slop. */
    public static float squaredTouchSlop(Context context) {
        float slop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        return slop * slop;
    }

    /** The square of the length of (x, y). */
    public static float squaredHypot(float x, float y) {
        return x * x + y * y;
    }

    /** Where the value lies between min (0) and max (1). */
    public static float getProgress(float value, float min, float max) {
        return (value - min) / (max - min);
    }

    /** The launcher's preferences file (the one AppPreferences keeps the launcher's components in). */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_launcher", Context.MODE_PRIVATE);
    }
}
