/*
 * A fragment strict-mode violation raised when a fragment is added to a container through the
 * <fragment> tag. It keeps that container so a handler can inspect it.
 */
package unnamed;

import androidx.fragment.app.strictmode.Violation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends Violation {
    public final ViewGroup container;
    public FragmentContainerException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment "
                + fragment + " to container " + container);
        this.container = container;
    }
}
