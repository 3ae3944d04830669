package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model that ViewModelFactories' initializer makes (no state of its own is shown). */
public final class ViewModelStub extends ViewModel {
}
