/*
 * RecyclerView holder that looks up the widgets table view once, at construction, and keeps it in
 * widgetsTable so binding code can reuse it without searching again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.widget.picker.WidgetsListTableView;

public final class WidgetsTableViewHolder extends RecyclerView.ViewHolder {
   public final WidgetsListTableView widgetsTable;

   public WidgetsTableViewHolder(View view) {
      super(view);
      this.widgetsTable = view.findViewById(R.id.widgets_table);
   }
}
