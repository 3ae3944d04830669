/*
 * Declares what a subclass must supply for an adapter-backed item: binding a holder, exposing its
 * adapter and catalog item, reporting whether it is enabled, refreshing, resetting and taking a
 * position.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class AdapterActions {
   public abstract void bindViewHolder(BaseViewHolder holder);

   public abstract BaseQuickAdapter getAdapter();

   public abstract WorkItem getCatalog();

   public abstract boolean isEnabled();

   public abstract void refresh();

   public abstract void reset();

   public abstract void setPosition(int position);
}
