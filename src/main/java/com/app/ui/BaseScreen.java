/*
 * Routes through LauncherRouterActivity, and the target class name it supplies comes from
 * XorCipher.decodeToString.
 */
package com.app.ui;

import com.welnonex.LauncherRouterActivity;

import unnamed.XorCipher;

public class BaseScreen extends LauncherRouterActivity {

    @Override
    public String getTargetClassName() {
        return XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }
}
