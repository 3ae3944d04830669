package unnamed;

import android.os.Build;

/** Whether the platform's EdgeEffect takes layout attributes (its (Context, AttributeSet) constructor, Android 12+). */
public final class Handlers {
    public static final boolean useAttributes = Build.VERSION.SDK_INT >= 31;
}
