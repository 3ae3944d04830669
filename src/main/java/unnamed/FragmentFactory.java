/*
 * Builds an AndroidX Fragment for a given container ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public interface FragmentFactory {
    androidx.fragment.app.Fragment createFragment(final ViewGroup container);
}
