package com.welnonex;

import unnamed.BackPressedCallback;

public final class BackPressHandler extends BackPressedCallback {
    public BackPressHandler() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
