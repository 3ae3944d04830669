package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.UserHandle;

/** An item known by a component and a user, with a label (Launcher3's ComponentWithLabel). */
public interface ComponentUserKey {
    ComponentName getComponent();

    UserHandle getUser();

    CharSequence getLabel(PackageManager pm);

    /** Loads such items' labels; they bring no icon of their own (ComponentCachingLogic). */
    class Cache<T extends ComponentUserKey> implements IconCache<T> {
        private final PackageManager pm;
        private final boolean addToMemCache;

        public Cache(Context context, boolean addToMemCache) {
            this.pm = context.getPackageManager();
            this.addToMemCache = addToMemCache;
        }

        @Override
        public ComponentName getComponent(T object) {
            return object.getComponent();
        }

        @Override
        public UserHandle getUser(T object) {
            return object.getUser();
        }

        @Override
        public CharSequence getLabel(T object) {
            return object.getLabel(pm);
        }

        @Override
        public com.android.launcher3.icons.b loadIcon(Context context, T object) {
            return null;
        }
    }
}
