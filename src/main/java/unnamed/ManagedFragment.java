/*
 * Fragment that adds itself to, and removes itself from, a FragmentManager without a view
 * container. It forwards enabled-flag changes, callback registration and the activity-result,
 * permission-result, resume and destroy callbacks to the object from getDelegate. Each lifecycle
 * override runs the Fragment superclass first and then the delegate.
 */
package unnamed;

import android.content.Intent;

import com.app.callbacks.LifecycleCallbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class ManagedFragment extends Fragment implements CombinedOverviewCallbacks {
    @Override
    public void attach(Object o) {
        // The untyped argument must be a FragmentManager, or the cast throws ClassCastException.
        FragmentManager fragmentDelegate = (FragmentManager) o;
        attachToManager(fragmentDelegate);
    }

    @Override
    public void addCallbacks(LifecycleCallbacks callbacks) {
        getDelegate().addCallbacks(callbacks);
    }

    @Override
    public void detach() {
        FragmentManager fragmentDelegate = getFragmentManager();
        // Null while this fragment is not added to a fragment manager
        if (fragmentDelegate == null) {
            return;
        }
        // commitNow applies the removal synchronously, so the fragment is already removed when
        // detach returns.
        fragmentDelegate.beginTransaction().remove(this).commitNow();
    }

    @Override
    public void setEnabledFlag(boolean enabled) {
        getDelegate().setEnabledFlag(enabled);
    }

    public void attachToManager(FragmentManager manager) {
        if (manager == null) {
            return;
        }
        // The fragment is added under its toString() tag, and commitNow applies the add before
        // returning; a null manager is silently ignored.
        manager.beginTransaction().add(this, toString()).commitNow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        getDelegate().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(requestCode, strings, ints);
        getDelegate().onRequestPermissionsResult(requestCode, strings, ints);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDelegate().onResume();
    }
}
