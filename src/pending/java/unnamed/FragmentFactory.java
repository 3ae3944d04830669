package unnamed;

import android.view.ViewGroup;

public interface FragmentFactory {
    androidx.fragment.app.t createFragment(final ViewGroup container);
}
