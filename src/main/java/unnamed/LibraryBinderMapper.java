package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of a module the app's mappers depend on (collectDependencies) whose layouts are not part of this
 * program: it binds no layout and knows no tag, so the merged mapper goes on to the next one.
 */
public abstract class LibraryBinderMapper extends DataBinderMapper {
    @Override
    public BindingBase getDataBinder(BindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public BindingBase getDataBinder(BindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
