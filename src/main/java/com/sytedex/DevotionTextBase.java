/*
 * Router activity whose only change is the target class name, decoded again on every call.
 */
package com.sytedex;

import com.welnonex.LauncherRouterActivity;

import unnamed.XorCipher;

public class DevotionTextBase extends LauncherRouterActivity {
    @Override
    public String getTargetClassName() {
        return XorCipher.decodeToString(new byte[0], new byte[0]);
    }
}
