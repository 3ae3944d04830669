package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Carries one collection and two maps, exposed both as public final fields and through getters;
 * the constructor stores the passed references without copying or null checks.
 */
public class CollectionBundle {

    public Map getItemsById() {
        return itemsById;
    }

    public Collection getItems() {
        return items;
    }

    public Map getItemsByKey() {
        return itemsByKey;
    }

    public final Map itemsById;
    public final Collection items;
    public final Map itemsByKey;

    public CollectionBundle(
        Collection processedItems,
        Map itemsById,
        Map itemsByKey
    ) {
        this.items = processedItems;
        this.itemsById = itemsById;
        this.itemsByKey = itemsByKey;
    }
}
