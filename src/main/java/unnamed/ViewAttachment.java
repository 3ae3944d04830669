/*
 * Attaches to a view group under a lifecycle owner, and later detaches.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public interface ViewAttachment {
  void attach(
      ViewGroup view,
      LifecycleOwner lifecycle);

  /** Detaches the attached view. */
  void detach();
}
