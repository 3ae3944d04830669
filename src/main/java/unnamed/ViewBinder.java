package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** A screen that handles its list's row clicks (the list library's item-click listener). */
public interface ViewBinder extends OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
