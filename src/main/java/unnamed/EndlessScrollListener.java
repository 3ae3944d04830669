/*
 * Tells a listener when a downward scroll in a RecyclerView brings its last item into view. Only
 * LinearLayoutManager and its subclasses are checked, so any other layout manager never triggers
 * the callback.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final OnLastItemVisibleListener listener;

    public interface OnLastItemVisibleListener {
        void onLastItemVisible(int lastVisibleItemPosition);
    }

    public EndlessScrollListener(OnLastItemVisibleListener onLastItemVisibleListener) {
        this.listener = onLastItemVisibleListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // only react to downward scrolling that reaches the last item
        if (dy > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = null;
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                int itemCount = linearLayoutManager.getItemCount();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 items, a last visible position of 19 gives 19 + 1 >= 20, so the callback
                // fires. An empty list never fires. The callback fires again on every further
                // downward scroll while the last item stays visible.
                if (itemCount > 0 && lastVisibleItemPosition + 1 >= itemCount) {
                    this.listener.onLastItemVisible(lastVisibleItemPosition);
                }
            }
        }
    }
}
