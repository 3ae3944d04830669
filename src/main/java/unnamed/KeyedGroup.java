/*
 * Immutable group record: a key and numeric id, read-only views of its item and child lists,
 * optional metadata, and a linear lookup of items by id.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class KeyedGroup {

    public final String key;

    public final long id;

    public final List<KeyedItem> items;

    public final List children;

    /**
     * optional metadata
     */
    public final GroupMetadata metadata;

    public KeyedGroup(String key, long id, List<KeyedItem> items,
            List children) {
        // Delegates with null metadata, so readers of metadata must handle null.
        this(key, id, items, children, null);
    }

    public KeyedGroup(String key, long id, List<KeyedItem> items,
            List children, GroupMetadata metadata) {
        this.key = key;
        this.id = id;
        // unmodifiableList wraps the list rather than copying it, so later changes the caller
        // makes to the list passed in still show through; a null list throws NullPointerException.
        this.items = Collections.unmodifiableList(items);
        this.children = Collections.unmodifiableList(children);
        this.metadata = metadata;
    }

    /**
     * Returns the position of the item with the given id, or -1 if there is none.
     */
    public int indexOfItem(int itemId) {
        // Linear scan that returns the first match, so a duplicate id resolves to the lowest
        // index.
        final int s = items.size();
        for (int i = 0; i < s; i++) {
            if (items.get(i).id == itemId) {
                return i;
            }
        }
        return -1;
    }
}
