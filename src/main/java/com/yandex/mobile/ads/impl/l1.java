/*
 * Builds an Intent that opens AdActivity in its activity-result window type, carrying a
 * caller-supplied long data identifier.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.content.Intent;

import com.yandex.mobile.ads.common.AdActivity;

import org.jetbrains.annotations.NotNull;

public final class l1 {

    @NotNull
    private final vx1 a;

    public l1(@NotNull vx1 config) {
        this.a = config;
    }

    @NotNull
    public final Intent a(@NotNull Context context, long dataIdentifier) {
        this.a.getClass();
        Intent intent = new Intent(context, AdActivity.class);
        // Both extras use fixed string keys, so the receiving activity must read them under the
        // same names, the identifier as a long.
        intent.putExtra("window_type", "window_type_activity_result");
        intent.putExtra("data_identifier", dataIdentifier);
        return intent;
    }
}
