package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Gives the saved list the ads facade exposes. */
public interface SavedListProvider {

    StateFlow getSavedList();
}
