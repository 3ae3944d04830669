package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;

/** How the icon loader reads one kind of item (Launcher3's CachingLogic): its component, user, label and icon. */
public interface IconCache<T> {
    ComponentName getComponent(T object);

    UserHandle getUser(T object);

    CharSequence getLabel(T object);

    com.android.launcher3.icons.b loadIcon(Context context, T object);
}
