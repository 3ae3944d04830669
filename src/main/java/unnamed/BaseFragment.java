/*
 * A layout id is required here, since onCreateView inflates it with no check for 0. The binding
 * exists from onCreateView until onDestroyView, which unbinds it and sets the field back to null.
 * Between those points requireBinding returns it; outside them it throws.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's tabs and pages: inflates and binds the fragment's layout, then runs its view hooks
 * (initView, setupViews, onViewCreated, setupAnimations, onViewReady, initData) once the view exists.
 */
public abstract class BaseFragment<VB extends BindingBase> extends Fragment {
    private final int layoutId;
    private VB binding;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // The binding uses the view's lifecycle owner, not the fragment's. LiveData-bound views
        // then stop updating once the view is destroyed, even while the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run in this fixed order on each view creation, so initData sees views that are
        // already set up and animated.
        initView();
        setupViews();
        onViewCreated();
        setupAnimations();
        onViewReady();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) binding.unbind();
        binding = null;
    }

    public VB getBinding() {
        return binding;
    }

    /** The binding while the view exists. */
    public VB requireBinding() {
        if (binding == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return binding;
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public void onViewCreated() {
    }

    public void setupAnimations() {
    }

    public void onViewReady() {
    }

    public void initData() {
    }
}
