// Stands in for cn.carbswang.android.numberpickerview.library.NumberPickerView (the NumberPickerView library,
// not served by the registries): a plain view; the app's bindings only hold it.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberPickerView extends View {
    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
