/*
 * Implements Prefs by reading and writing long values in the PreferenceStore singleton, which
 * BeatPeekApplication initializes during startup.
 */
package com.ads.bridge;

import unnamed.PreferenceStore;
import unnamed.Prefs;
import unnamed.XorCipher;

public final class PrefsAdapter implements Prefs {

    @Override
    public long getLong(String key, long defaultValue) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return PreferenceStore.INSTANCE.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        PreferenceStore.INSTANCE.putLong(key, value);
    }

    @Override
    public long getFirstLaunchTime() {
        // Returns 0 when nothing has been stored under the key that XorCipher.decodeToString
        // returns, so 0 stands for an unrecorded first launch.
        return PreferenceStore.INSTANCE.getLong(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0L);
    }
}
