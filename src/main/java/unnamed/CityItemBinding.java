/*
 * Row binding that finds its single text view by id on the root at construction; a missing id
 * leaves cityName null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** Views of item_fs_weather_search_city: the city's name. */
public class CityItemBinding extends RootViewBinding {
    public final TextView cityName;

    public CityItemBinding(BindingComponent component, View root) {
        super(component, root);
        cityName = root.findViewById(R.id.cityName);
    }
}
