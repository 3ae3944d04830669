/*
 * Starts activities from a Context by turning an intent into a concrete launch intent.
 * getLaunchIntent asks the package manager for a package's launch intent, and resolveLaunchIntent
 * finds the first activity matching an intent and substitutes that package's launch intent,
 * keeping the input when nothing is found. The two launch methods build an intent, resolve it, add
 * task flags and start it, each wrapping its steps in a try that boxes any Throwable as a Kotlin
 * Result failure.
 */
package unnamed;

import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class AppLauncher {
    /**
     * Gives null both when the package has no launchable activity and when the lookup throws, so
     * callers cannot tell the two apart.
     */
    public static final Intent getLaunchIntent(Context context, String packageName) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        Object result;
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Throwable e) {
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure((Throwable)e));
        }

        return (Intent)(ResultBox.isFailure(result) ? null : result);
    }

    public static final Intent resolveLaunchIntent(Context context, Intent intent) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        Object result;
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            // 65536 = PackageManager.MATCH_DEFAULT_ONLY
            List componentInfos = context.getPackageManager().queryIntentActivities(intent, 65536);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // Only the first match counts, in the order the package manager returns them; an empty
            // list yields null here.
            ResolveInfo bestMatch = (ResolveInfo)CollectionsKt.firstOrNull((componentInfos));
            ActivityInfo activityInfo;
            String packageName = (bestMatch != null && (activityInfo = bestMatch.activityInfo) != null) ? activityInfo.packageName : null;
            // A match in package p yields p's launch intent, which is itself null if p has no
            // launcher entry, and then the original intent is returned.
            Intent launchIntent = (packageName != null) ? getLaunchIntent(context, packageName) : null;
            result = ResultBox.wrap(launchIntent);
        } catch (Throwable e) {
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure((Throwable)e));
        }

        Intent finalIntent = (Intent)(!ResultBox.isFailure(result) ? result : null);
        // Falls back to the caller's intent on failure or no result, so the return is non-null
        // whenever the argument is.
        return (finalIntent != null) ? finalIntent : intent;
    }

    public static final void launchHomeScreen(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        Object result;
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            Intent intent = new Intent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            intent.addCategory(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            intent.addCategory(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            Intent launchIntent = resolveLaunchIntent(context, intent);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            launchIntent.addFlags(268468224);
            // Android requires NEW_TASK when starting from a non-activity Context; CLEAR_TASK
            // clears the target's existing task first.
            context.startActivity(launchIntent);
            result = ResultBox.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure((Throwable)e));
        }

        // Unlike the lookup helpers, a caught failure here, such as no activity handling the
        // intent, is rethrown to the caller.
        ResultKt.throwOnFailure(result);
    }

    /**
     * Same steps as launchHomeScreen, but the intent carries only an action and no categories.
     */
    public static final void launchDefaultActivity(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Object result;
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            Intent intent = new Intent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));

            Intent launchIntent = resolveLaunchIntent(context, intent);

            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            launchIntent.addFlags(268468224);
            context.startActivity(launchIntent);
            result = ResultBox.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure((Throwable)e));
        }
        ResultKt.throwOnFailure(result);
    }
}
