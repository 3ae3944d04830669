// Stands in for androidx.databinding.MergedDataBinderMapper (data binding runtime, not served by the
// registries): asks each added mapper, and the mappers each depends on, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BindingBase;
import unnamed.BindingComponent;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) addMapper(dependency);
        }
    }

    /**
     * Here an unknown layout gives null, or 0 from getLayoutId, at once. The library's class first
     * loads any feature-module mappers named to it and then asks again.
     */
    @Override
    public BindingBase getDataBinder(BindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            BindingBase result = mapper.getDataBinder(component, view, layoutId);
            if (result != null) return result;
        }
        return null;
    }

    @Override
    public BindingBase getDataBinder(BindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            BindingBase result = mapper.getDataBinder(component, views, layoutId);
            if (result != null) return result;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) return result;
        }
        return 0;
    }
}
