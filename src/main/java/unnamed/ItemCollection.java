package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The notifications counted on an item's dot (ItemCountTracker sums them for a folder). */
public class ItemCollection {
    private final List<StatusBarNotificationInfo> items = new ArrayList<>();

    public List<StatusBarNotificationInfo> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }
}
