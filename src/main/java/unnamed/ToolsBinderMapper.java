/*
 * Maps a layout id to its binding: each of the three tool layouts gets a new binding over the
 * given root view, and any other id gets null. The multi-view lookup always returns null, and the
 * tag lookup always returns 0.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;

/** Mapper of the tool screens' layouts (flashlight, code scanner). */
public class ToolsBinderMapper extends DataBinderMapper {
    @Override
    public BindingBase getDataBinder(BindingComponent component, View view, int layoutId) {
        if (layoutId == LayoutIds3.activity_mb_flash_light) {
            return new FlashLightBindingImpl(component, view);
        }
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
