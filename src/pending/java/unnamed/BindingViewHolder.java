package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {

    public final BindingBase binding;

    public BindingViewHolder(View view) {
        StringCodec.decode(new byte[]{}, new byte[]{});
        super(view);
        binding = BindingFactory.create(view);
    }


    public final BindingBase getBinding() {
        return binding;
    }
    public abstract void bind(Object value, int position, HolderAdapter adapter);
}
