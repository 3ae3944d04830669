/*
 * Contract for an object that supplies the ViewModelStore holding its ViewModels.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
