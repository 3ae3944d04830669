// Stands in for com.android.launcher3.ExtendedEditText (Launcher3's search text field; the launcher host, not
// served by the registries): an EditText that hands the back key to a listener and can hide the keyboard.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ExtendedEditText extends EditText {

    /** Hears the back key pressed while the field has the keyboard; true when it handled it. */
    public interface OnBackKeyListener {
        boolean onBackKey();
    }

    /** The back key listener under its shrunk name (n is onBackKey). */
    public interface a extends OnBackKeyListener {
        boolean n();

        @Override
        default boolean onBackKey() {
            return n();
        }
    }

    private OnBackKeyListener backKeyListener;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackKeyListener(OnBackKeyListener listener) {
        backKeyListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backKeyListener != null
                && backKeyListener.onBackKey()) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /** Clears the field (reset): no text, no focus, no keyboard. */
    public void k() {
        if (getText().length() > 0) {
            setText("");
        }
        clearFocus();
        hideKeyboard();
    }

    /** Hides the keyboard (hideKeyboard under its shrunk name). */
    public void j() {
        hideKeyboard();
    }

    /** Gives up the focus and hides the keyboard (clearFocus). */
    public void m() {
        clearFocus();
        hideKeyboard();
    }

    /** Hides the soft keyboard shown for this field. */
    public void hideKeyboard() {
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
