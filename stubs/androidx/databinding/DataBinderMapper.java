// Stands in for androidx.databinding.DataBinderMapper (data binding runtime, not served by the registries):
// maps a layout id to the app's binding class. The app's renamed ViewDataBinding/DataBindingComponent are
// unnamed.BindingBase/unnamed.BindingComponent.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

import unnamed.BindingBase;
import unnamed.BindingComponent;

public abstract class DataBinderMapper {
    public abstract BindingBase getDataBinder(BindingComponent component, View view, int layoutId);

    public abstract BindingBase getDataBinder(BindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries this one's layouts come from. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
