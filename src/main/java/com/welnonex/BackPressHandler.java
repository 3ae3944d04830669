/*
 * The callback is created enabled, and its empty handler consumes back presses so they do not
 * close the activity.
 */
package com.welnonex;

import androidx.activity.OnBackPressedCallback;

public final class BackPressHandler extends OnBackPressedCallback {
    public BackPressHandler() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
