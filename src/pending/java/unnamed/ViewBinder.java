package unnamed;

import android.view.View;

public interface ViewBinder {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
