package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** savedstate's Recreator keys and its provider of the class names to recreate. */
public final class RecreatorSupport {
    public static final String CLASSES_KEY = "classes_to_restore";
    public static final String COMPONENT_KEY = "androidx.savedstate.Restarter";

    private RecreatorSupport() {
    }

    /** Registers itself on the registry and saves the names added to it. */
    public static final class ClassesProvider implements StateRestorer.SavedStateProvider {
        private final Set<String> classes = new LinkedHashSet<>();

        public ClassesProvider(StateRestorer registry) {
            registry.registerStateProvider(COMPONENT_KEY, this);
        }

        public void add(String className) {
            classes.add(className);
        }

        @Override
        public Bundle saveState() {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(CLASSES_KEY, new ArrayList<>(classes));
            return bundle;
        }
    }
}
