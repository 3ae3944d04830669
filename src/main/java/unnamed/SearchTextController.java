/*
 * Ties an ExtendedEditText to a SearchAlgorithm. attach registers this object as the field's text,
 * editor-action, back-key and focus listener. After that, each text change cancels the current
 * search and either starts a new one or, for empty text, finishes the results callback. attach
 * must run before any other method, because every field stays null until then.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.allapps.AllAppsGridAdapter;
import com.android.launcher3.logging.StatsLogManager;
import com.android.launcher3.o;

/**
 * Manages search text input within All Apps view. Updates and provides text input.
 */
public class SearchTextController implements TextWatcher, TextView.OnEditorActionListener,
        ExtendedEditText.a, View.OnFocusChangeListener {

    protected ExtendedEditText searchEditText;
    protected com.android.launcher3.d launcher;

    protected SearchAlgorithm<AllAppsGridAdapter.a> searchTask;
    protected ResultCallback<AllAppsGridAdapter.a> resultsCallback;
    protected String currentQuery;

    public final void attach(SearchAlgorithm<AllAppsGridAdapter.a> searchAlgorithm,
            ExtendedEditText searchEditText, com.android.launcher3.d launcher,
            ResultCallback<AllAppsGridAdapter.a> resultsCallback) {
        this.resultsCallback = resultsCallback;
        this.launcher = launcher;
        this.searchEditText = searchEditText;
        this.searchEditText.addTextChangedListener(this);
        this.searchEditText.setOnEditorActionListener(this);
        this.searchEditText.setOnBackKeyListener(this);
        this.searchEditText.setOnFocusChangeListener(this);
        this.searchTask = searchAlgorithm;
    }

    public boolean isSearchFocused() {
        return searchEditText.isFocused();
    }

    /**
     * Reruns the search for the stored query, and does nothing when it is null or empty, for
     * example right after reset.
     */
    public void restartSearch() {
        if (TextUtils.isEmpty(currentQuery)) {
            return;
        }
        searchTask.cancel(false);
        searchTask.doSearch(currentQuery, resultsCallback);
    }

    /**
     * Finishes the callback, calls k() on the field, then clears the stored query so restartSearch
     * becomes a no-op.
     */
    public void reset() {
        resultsCallback.onFinished();
        searchEditText.k();
        currentQuery = null;
    }

    /**
     * Back-key callback: consumes the key and resets only when the text is empty after
     * EmptyValues.trim; otherwise it lets the key pass on.
     */
    @Override
    public boolean n() {
        if (EmptyValues.trim(searchEditText.getEditableText().toString())
                .isEmpty()) {
            reset();
            return true;
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search and Go actions log an event and return the result of o.h2(launcher).a2().R();
        // every other action is left unhandled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO) {
            launcher.j0().c().k(StatsLogManager.c.b2);
            return o.h2(launcher).a2().R();
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text passes true to cancel and finishes the callback without searching, while
        // non-empty text passes false and starts a new search with the same callback.
        currentQuery = editable.toString();
        if (currentQuery.isEmpty()) {
            searchTask.cancel(true);
            resultsCallback.onFinished();
        } else {
            searchTask.cancel(false);
            searchTask.doSearch(currentQuery, resultsCallback);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On losing focus, j() runs only when FeatureFlags.Companion.getEnabled() returns false.
        if (!hasFocus) {
            if (!FeatureFlags.Companion.getEnabled()) {
                searchEditText.j();
            }
        }
    }

    public void clearFocus() {
        searchEditText.m();
    }
}
