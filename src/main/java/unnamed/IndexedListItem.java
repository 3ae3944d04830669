/*
 * A list item that holds a host, a label and entries through BaseItem, plus an index, and reports
 * view type 3. The three-argument constructor sets the index to 0. withIndex returns this item
 * when the index is unchanged; otherwise it returns a new item with the same host, label and entry
 * list. equals compares the entries, host, label and index.
 */
package unnamed;

import java.util.List;

public final class IndexedListItem extends BaseItem {
    private final int index;

    public IndexedListItem(
            ItemHost host,
            String label,
            List<ListEntry> items
    ) {
        this(host, label, items, 0);
    }

    public IndexedListItem(
            ItemHost host,
            String label,
            List<ListEntry> pendingItems,
            int index
    ) {
        super(host, label, pendingItems);
        this.index = index;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public int getIndex() {
        return index;
    }

    // Returns a copy with the given index, or this item if the index is unchanged
    public IndexedListItem withIndex(int index) {
        if (index == this.index) {
            return this;
        } else {
            return new IndexedListItem(this.host, this.label, this.items, index);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Null and any object that is not an IndexedListItem compare unequal.
        if (!(o instanceof IndexedListItem)) {
            return false;
        }
        IndexedListItem other = (IndexedListItem) o;
        return this.items.equals(other.items) && this.host.equals(other.host)
                && this.label.equals(other.label) && this.index == other.index;
    }

    @Override
    public String toString() {
        // Joins the host's user, the entry count and the index, each after a string from
        // XorCipher.decodeToString.
        return XorCipher.decodeToString(new byte[]{},
                new byte[]{}) + this.host.user
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.items.size()
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.index;
    }
}
