/*
 * Supplies LauncherRouterActivity with a target class name decoded at runtime.
 */
package com.welnonex;

import unnamed.XorCipher;

public class TitledToolActivity extends LauncherRouterActivity {

    @Override
    public String getTargetClassName() {
        return XorCipher.decodeToString(new byte[0], new byte[0]);
    }
}
