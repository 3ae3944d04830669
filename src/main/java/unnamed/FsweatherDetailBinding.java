/*
 * Holds the weather detail screen's views. The constructor first passes the component and root to
 * RootViewBinding, then looks up each view once by its id under root and keeps it in a public
 * final field. A field is null when root has no view with that id. Callers use the fields directly
 * and don't search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.shim.TempLineView;

/** Views of activity_fsweather_detail, under the names FsWeatherDetailActivity reads. */
public class FsweatherDetailBinding extends RootViewBinding {
    public final RecyclerView hourlyList;
    public final RecyclerView primaryList;
    public final TempLineView hourlyStrip;
    public final RecyclerView savedPlacesList;
    public final RecyclerView searchResultsList;
    public final EditText searchField;
    public final ImageView clearButton;
    public final View hideKeyboardView;
    public final TextView temperatureText;
    public final ImageView iconView;
    public final TextView detailsText;
    public final FrameLayout bannerContainerPrimary;
    public final FrameLayout bannerContainerSecondary;

    public FsweatherDetailBinding(BindingComponent component, View root) {
        super(component, root);
        // findViewById is generic, so each result is cast to its field's type; a view of another
        // type under that id fails with a ClassCastException here.
        hourlyList = root.findViewById(R.id.hourlyList);
        primaryList = root.findViewById(R.id.primaryList);
        hourlyStrip = root.findViewById(R.id.hourlyStrip);
        savedPlacesList = root.findViewById(R.id.savedPlacesList);
        searchResultsList = root.findViewById(R.id.searchResultsList);
        searchField = root.findViewById(R.id.searchField);
        clearButton = root.findViewById(R.id.clearButton);
        hideKeyboardView = root.findViewById(R.id.hideKeyboardView);
        temperatureText = root.findViewById(R.id.temperatureText);
        iconView = root.findViewById(R.id.iconView);
        detailsText = root.findViewById(R.id.detailsText);
        bannerContainerPrimary = root.findViewById(R.id.bannerContainerPrimary);
        bannerContainerSecondary = root.findViewById(R.id.bannerContainerSecondary);
    }
}
