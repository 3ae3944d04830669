/*
 * Pairs an AppDatabase with a set that matches members by reference rather than equals, so two
 * equal but distinct objects both stay in it.
 */
package unnamed;

import com.app.data.AppDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class IdentityTracker {
    public final AppDatabase owner;
    public final Set visited;

    public IdentityTracker(AppDatabase appDatabase) {
        this.owner = appDatabase;
        Set identityHashSet = Collections.newSetFromMap(new IdentityHashMap());
        this.visited = identityHashSet;
    }
}
