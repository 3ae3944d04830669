/*
 * Binds rows of a settings list in a multi-type adapter. The constructor maps four view types to
 * layouts, and convert routes each row by its holder's view type to a binder that sets title, icon
 * and arrow. Types 1 and 4 share one layout, type 3 has its own, and type 2 uses the alarm layout.
 * Type 2's binder sets nothing. Because holders are recycled, each binder sets visibility
 * explicitly on every bind rather than relying on the layout's defaults.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BibleSettingAdapter extends MultiItemAdapter<SettingItem> {

    public BibleSettingAdapter() {
        super(null);
        addItemType(1, LayoutIds.item_rv_bible_setting_page);
        addItemType(4, LayoutIds.item_rv_bible_setting_page);
        addItemType(2, LayoutIds.item_alarm_setting);
        addItemType(3, LayoutIds.item_rv_bible_setting_sign);
    }

    public void convertItem(BaseViewHolder holder, SettingItem item) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The view type is the one registered with addItemType; a type not handled below matches
        // no branch, and the row is left as its layout inflated it.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 1) {
            bindTextItem(holder, item);
        } else if (itemViewType == 2) {
            bindPageItem(holder, item);
        } else if (itemViewType == 3) {
            bindIconTitleItem(holder, item);
        } else if (itemViewType == 4) {
            bindIconTitleArrowItem(holder, item);
        }
    }

    public final void bindIconTitleArrowItem(BaseViewHolder holder, SettingItem item) {
        holder.setText(ViewIds5.tvTitle, item.getTitle());
        // An icon resource of 0 means no icon, so the view is hidden with setGone. Otherwise it is
        // made visible again, which matters when a recycled holder last showed a row without an
        // icon.
        if (item.getIconRes() == 0) {
            holder.setGone(ViewIds5.ivIcon, true);
        } else {
            holder.setVisible(ViewIds5.ivIcon, true);
            holder.setImageResource(ViewIds5.ivIcon, item.getIconRes());
        }
        // The arrow follows the item on each bind, so a recycled row never keeps the previous
        // item's arrow state.
        holder.setVisible(ViewIds5.ivArrow, item.isArrowVisible());
    }

    /**
     * Same title and icon handling as the arrow binder, for type 3 rows, which have no arrow to
     * set.
     */
    public final void bindIconTitleItem(BaseViewHolder holder, SettingItem item) {
        holder.setText(ViewIds5.tvTitle, item.getTitle());
        if (item.getIconRes() == 0) {
            holder.setGone(ViewIds5.ivIcon, true);
        } else {
            holder.setVisible(ViewIds5.ivIcon, true);
            holder.setImageResource(ViewIds5.ivIcon, item.getIconRes());
        }
    }

    /**
     * Empty, so alarm rows show only what their layout provides.
     */
    public final void bindPageItem(BaseViewHolder holder, SettingItem item) {
    }

    public final void bindTextItem(BaseViewHolder holder, SettingItem item) {
        holder.setText(ViewIds5.tvTitle, item.getTitle());
        if (item.getIconRes() == 0) {
            holder.setGone(ViewIds5.ivIcon, true);
        } else {
            holder.setVisible(ViewIds5.ivIcon, true);
            holder.setImageResource(ViewIds5.ivIcon, item.getIconRes());
        }
        holder.setVisible(ViewIds5.ivArrow, item.isArrowVisible());
    }

    @Override // unnamed.MultiItemAdapter
    public void convert(BaseViewHolder baseViewHolder, SettingItem item) {
        convertItem(baseViewHolder, item);
    }
}
