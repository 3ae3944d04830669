/*
 * Stores the date and time TextClocks that a subclass passes in, after BindingBase takes the
 * component, root and local field count.
 */
package unnamed;

import android.view.View;
import android.widget.TextClock;

/** Views of the clock layout: its date and time clocks. */
public abstract class AbstractClockViewBinding extends BindingBase {
    public final TextClock clockDate;
    public final TextClock clockTime;

    protected AbstractClockViewBinding(Object component, View root, int localFieldCount, TextClock clockDate,
            TextClock clockTime) {
        super(component, root, localFieldCount);
        this.clockDate = clockDate;
        this.clockTime = clockTime;
    }
}
