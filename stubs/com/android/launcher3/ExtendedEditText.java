// Stands in for com.android.launcher3.ExtendedEditText (Launcher3's search text field; the launcher host, not
// served by the registries): a plain EditText.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ExtendedEditText extends EditText {

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
