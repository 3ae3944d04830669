package com.google.android.gms.internal.base;

import unnamed.BoundedCache;

public final class zam extends BoundedCache {
    public zam() {
        super(10);
    }
}
