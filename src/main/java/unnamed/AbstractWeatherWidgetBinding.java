package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of the weather widget layout: its temperature, time and conditions icon. */
public abstract class AbstractWeatherWidgetBinding extends BindingBase {
    public final TextView temperatureView;
    public final TextView timeView;
    public final ImageView weatherConditionsView;

    protected AbstractWeatherWidgetBinding(Object component, View root, int localFieldCount, TextView temperatureView,
            TextView timeView, ImageView weatherConditionsView) {
        super(component, root, localFieldCount);
        this.temperatureView = temperatureView;
        this.timeView = timeView;
        this.weatherConditionsView = weatherConditionsView;
    }

    /** Marks the bindings to be run again. */
    public abstract void markDirty();
}
