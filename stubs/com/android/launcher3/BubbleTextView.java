// Stands in for com.android.launcher3.BubbleTextView, Launcher3's icon-with-label view (the launcher host, not served
// by the registries): a plain TextView; the launcher's icons are not rebuilt here.
package com.android.launcher3;

import android.content.Context;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    public BubbleTextView(Context context) {
        super(context);
    }
}
