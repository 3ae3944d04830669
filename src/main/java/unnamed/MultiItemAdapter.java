/*
 * A BaseQuickAdapter that picks each row's layout from the item's type. addItemType records
 * type-to-layout pairs, getDefItemViewType reads the item's type, and onCreateDefViewHolder
 * inflates the recorded layout. Types must be registered before rows are created.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** A list adapter whose rows take their layout from each item's type (addItemType). */
public abstract class MultiItemAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter(List<T> data) {
        // The single layout id is 0 because every layout comes from the type table instead.
        super(0, data);
    }

    public final void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    /** Hands row clicks to the screen. */
    public final void attach(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public final List<T> getItems() {
        return getData();
    }

    public final void setItems(List<? extends T> items) {
        setList(items);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray returns 0 for an unregistered type, and inflate cannot resolve layout 0.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }
}
