/*
 * Drives a search box. Each text change cancels the running search, then either reports an error
 * for empty text or starts a new search whose results go to the list callback. The clear button
 * empties the text, which re-enters that same path through afterTextChanged. Back and Enter only
 * drop focus and hide the keyboard. The constructor registers this object as the text, back-key
 * and key listener, so the edit text and clear button must be non-null.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.android.launcher3.ExtendedEditText;

import java.util.ArrayList;

public class SearchInputController implements TextWatcher, ResultCallback<BaseItem>, ExtendedEditText.OnBackKeyListener,
        View.OnKeyListener {
    private static final String TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    protected String query;
    protected SearchAlgorithm<BaseItem> searchTask;
    protected ListDataCallback resultsHandler;
    protected ImageButton clearButton;
    protected ExtendedEditText editText;

    public SearchInputController(SearchAlgorithm<BaseItem> searchTask, ExtendedEditText editText, ImageButton clearButtonView,
               ListDataCallback resultsHandler) {
        this.searchTask = searchTask;

        this.editText = editText;
        this.editText.addTextChangedListener(this);
        this.editText.setOnBackKeyListener(this);
        this.editText.setOnKeyListener(this);

        clearButton = clearButtonView;
        clearButton.setOnClickListener(view -> onFinished());

        this.resultsHandler = resultsHandler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        query = s.toString();
        if (query.isEmpty()) {
            // For empty text the search is cancelled with true, the handler gets onError and the
            // clear button is hidden. Non-empty text cancels with false and then starts a new
            // search with this object as its callback.
            searchTask.cancel(true);
            resultsHandler.onError();
            clearButton.setVisibility(View.GONE);
        } else {
            searchTask.cancel(false);
            resultsHandler.onRefresh();
            searchTask.doSearch(query, this);
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(String f, ArrayList<BaseItem> t) {
        // The query argument f is not compared with the current query; the item list is forwarded
        // as given.
        resultsHandler.onItemsUpdated(t);
    }

    public void clearFocusAndHideKeyboard() {
        editText.clearFocus();
        editText.hideKeyboard();
    }

    @Override
    public void onFinished() {
        // Setting empty text fires afterTextChanged, which cancels the search and hides the clear
        // button.
        editText.setText("");
    }

    public void destroy() {
        searchTask.destroy();
    }

    @Override
    public boolean onBackKey() {
        clearFocusAndHideKeyboard();
        // The back key is always consumed here.
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the ACTION_UP event of Enter is consumed. ACTION_DOWN returns false and passes
            // on to other handlers.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                clearFocusAndHideKeyboard();
                return true;
            }
        }
        return false;
    }
}
