// Stand-in for BaseRecyclerViewAdapterHelper 3's MultiItemEntity (not served by a configured registry):
// an item that names the view type of its row.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
