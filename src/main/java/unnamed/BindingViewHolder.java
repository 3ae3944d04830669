/*
 * A RecyclerView view holder that attaches a data binding to its item view when constructed and
 * exposes it; subclasses fill each item through bind, given the value, its position and the
 * adapter.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {

    public final BindingBase binding;

    public BindingViewHolder(View view) {
        super(view);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        binding = DataBindingUtil.bind(view);
    }


    public final BindingBase getBinding() {
        return binding;
    }
    public abstract void bind(Object value, int position, TypedListAdapter<?> adapter);
}
