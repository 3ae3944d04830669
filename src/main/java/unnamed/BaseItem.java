package unnamed;

import java.util.List;

/** A row of a launcher list: the package it belongs to, its label and its entries; its view type picks the row's view. */
public abstract class BaseItem {
    public final ItemHost host;
    public final String label;
    public final List<ListEntry> items;

    protected BaseItem(ItemHost host, String label, List<ListEntry> items) {
        this.host = host;
        this.label = label;
        this.items = items;
    }

    public abstract int getViewType();
}
