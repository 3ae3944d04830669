/*
 * Static launcher layout helpers: a height value taken from a profile and reduced further in
 * NO_BUTTON navigation mode, a workspace inset computed from a Rect filled in by another helper,
 * and a recursive enable or disable over a whole view tree.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.android.quickstep.d0;
import com.android.quickstep.m;

public abstract class LayoutUtils {
    public static float computeAvailableHeight(Context context, com.android.launcher3.i profile) {
        float floatValue = profile.p0 - profile.u0;
        // Example: p0 = 2000 and u0 = 100 give 1900; in NO_BUTTON mode with profile.m().bottom =
        // 50 the result is 1850.
        return d0.h(context) == d0.b.NO_BUTTON ? floatValue - profile.m().bottom : floatValue;
    }

    public static int computeRectPosition(Context context, com.android.launcher3.i profile, LauncherLayoutHelper launcherLayoutHelper) {
        Rect rect = new Rect();
        // The Rect starts empty and is filled by this call before getWorkspaceInset reads it, so
        // the two calls must stay in this order.
        m.d.g(context, profile, rect, launcherLayoutHelper);
        return launcherLayoutHelper.getWorkspaceInset(profile, rect);
    }

    /**
     * Depth-first: each view is set before its children, and every descendant of a ViewGroup is
     * reached.
     */
    public static void setEnabledRecursively(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabledRecursively(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }
}
