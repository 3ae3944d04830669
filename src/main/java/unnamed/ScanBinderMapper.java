package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;

/** Binds the code scanner's layouts (the tools screens' LayoutIds3) to their binding classes. */
public class ScanBinderMapper extends DataBinderMapper {
    @Override
    public BindingBase getDataBinder(BindingComponent component, View view, int layoutId) {
        if (layoutId == LayoutIds3.activity_mb_scan_code_result) return new ScanResultBinding(component, view);
        if (layoutId == LayoutIds3.activity_mb_scanning_code) return new ScanningLayoutBinding(component, view);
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
