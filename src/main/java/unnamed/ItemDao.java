/*
 * Item source that adds snapshots, executor-bound listeners, pending and batch reads taking a
 * limit, and a name; getSelf returns the same instance.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public interface ItemDao extends ItemSource {
    TypedItemList createSnapshot();
    default ItemDao getSelf() {
        return this;
    }
    void addListener(Executor executor, EventCallback callback);
    void removeListener(EventCallback callback);
    List getPending(int limit);
    List getBatch(int limit);
    String getName();
}
