package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import unnamed.ContextColors2;

public final class zao extends ContextColors2 {
    @ResultIgnorabilityUnspecified
    @Deprecated
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Registers a broadcast receiver and returns what Context.registerReceiver gives back: a
        // matching sticky Intent or null. When zan.zaa() is true, the flags overload is used;
        // otherwise the two-argument overload is used.
        if (zan.zaa()) {
            // zan.zaa() is evaluated again here. The flag is 2, Context.RECEIVER_EXPORTED, when
            // that call returns true, and 0 otherwise.
            return context.registerReceiver(receiver, intentFilter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(receiver, intentFilter);
    }
}
