package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TypedListAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Constructor used to supply the diff callback to the underlying {@link ListAdapter}.
     */
    public TypedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    public void bindItem(BindingViewHolder holder, int position) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Object item = getItem(position);
        if (item != null) {

            holder.bind(item, position,this);
        }
    }


    /**
     *  Binds an instance of {@link BindingViewHolder} to data
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }
}
