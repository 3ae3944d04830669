/*
 * Dialogs get a data-bound view from the layout id given to the constructor, or the plain
 * DialogFragment view when that id is 0. The binding lives from onCreateView until onDestroyView
 * unbinds and clears it. Outside that span getBinding returns null and requireBinding throws.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: inflates and binds the dialog's layout (when it names one), then runs its hooks
 * once the view exists: initDialog (which by default runs setupViews), then onViewCreated.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private final int layoutId;
    private BindingBase binding;

    public BaseDialogFragment() {
        this(0);
    }

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Id 0, which the no-argument constructor passes, means no layout: no binding is made and
        // getBinding stays null.
        if (layoutId == 0) return super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initDialog runs before the subclass's no-argument onViewCreated hook, so views set up in
        // setupViews are ready when that hook runs.
        initDialog();
        onViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) binding.unbind();
        binding = null;
    }

    public BindingBase getBinding() {
        return binding;
    }

    public BindingBase requireBinding() {
        if (binding == null) throw new IllegalStateException("Dialog " + this + " has no view");
        return binding;
    }

    public View rootView() {
        return requireView();
    }

    public void initDialog() {
        setupViews();
    }

    public void setupViews() {
    }

    public void onViewCreated() {
    }
}
