package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class Sets {
    public static final Set unmodifiable(Set set) {
        return Collections.unmodifiableSet(set);
    }
}
