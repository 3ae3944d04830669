package unnamed;

import android.content.Context;

import app.torritor.TorritorLauncher;

/**
 * Commonly used helpers for simplifying certain calls
 */
public abstract class LauncherUtils {

    /**
     * Returns the TorritorLauncher instance by context
     *
     * @param context the {@link Context} used to retrieve the instance
     * @return the launcher instance
     */
    public static final TorritorLauncher getLauncher(Context context){
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        com.android.launcher3.o launcher = com.android.launcher3.o.h2(context);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return (TorritorLauncher) launcher;
    }
    
}
