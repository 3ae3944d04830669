package com.google.android.gms.internal.base;

import com.google.android.gms.common.util.PlatformVersion;

public final class zan {
    public static boolean zaa() {
        return PlatformVersion.isAtLeastT();
    }
}
