package unnamed;

import android.animation.TimeInterpolator;
import android.util.FloatProperty;

/** Sets the properties a launcher state gives its views: at once (IMMEDIATE), or by adding animations to them. */
public interface StateCallbacks {
    /** Sets each property at once. */
    StateCallbacks IMMEDIATE = new StateCallbacks() {
        @Override
        public <T> void setFloat(T target, FloatProperty<T> property, float value, TimeInterpolator interpolator) {
            property.setValue(target, value);
        }
    };

    <T> void setFloat(T target, FloatProperty<T> property, float value, TimeInterpolator interpolator);
}
