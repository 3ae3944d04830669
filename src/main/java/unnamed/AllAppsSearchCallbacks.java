package unnamed;

import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.allapps.AllAppsContainerView;

/**
 * Search UI used by the all apps view.
 */
public interface AllAppsSearchCallbacks {
    /**
     * Passes the view hierarchy to the search callbacks.
     */
    void setAppsView(AllAppsContainerView appsView);
    /**
     * Returns the {@link ExtendedEditText} object used for search.
     */
    @Nullable
    ExtendedEditText getEditText();

    /**
     * Receives a {@link KeyEvent} before it is dispatched.
     */
    void preDispatchKeyEvent(KeyEvent event);

    /**
     * Sets the title of the focused result; does nothing by default.
     */
    default void setFocusedResultTitle(@Nullable CharSequence title) {}

    void resetSearch();
}
