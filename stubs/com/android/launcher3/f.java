// Stands in for com.android.launcher3.f, Launcher3's ButtonDropTarget under its shrunk name (the launcher host, not
// served by the registries): a button of the drop bar a dragged item is flung to. The stand-in launcher keeps no
// items, so a drop changes nothing.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import com.android.launcher3.dragndrop.e;

public class f extends TextView implements k {

    public f(Context context) {
        super(context);
    }

    /** Where the dropped icon lands: the button's rect in the launcher's drag layer (getIconRect). */
    public Rect e(k.a dragObject) {
        Rect rect = new Rect();
        o.h2(getContext()).j().u(this, rect);
        return rect;
    }

    /** Takes the drop (onDrop). */
    public void l(k.a dragObject, e source) {
    }

    /** Ends the drop once its animation is over (completeDrop). */
    public void d(k.a dragObject) {
    }
}
