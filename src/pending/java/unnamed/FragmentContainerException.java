package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;
    public FragmentContainerException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment "
                + fragment + " to container " + container);
        this.container = container;
    }
}
