/*
 * Holds the state for a query-driven result list: an adapter, a loading-state controller and the
 * current query text. The constructor calls initialize() and then registers an item delegate on
 * the adapter. createRecyclerView builds a vertical list bound to that adapter that asks its pager
 * for more results while scrolling. setQuery keeps the stored query and the adapter's query in
 * step.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class SearchViewModel extends AppViewModel {
    public final SearchResultList adapter = new SearchResultList();
    public final FlowController loadingState = new FlowController();
    /**
     * Empty until setQuery is called.
     */
    public String query = "";

    public SearchViewModel(@NotNull Application application) {
        super(application);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        initialize();
        this.adapter.addDelegate(new ItemDelegate());
    }

    public final String getQuery() {
        return this.query;
    }

    public final FlowController getLoadingState() {
        return this.loadingState;
    }

    public final SearchResultList getAdapter() {
        return this.adapter;
    }

    public final View createRecyclerView(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        RecyclerView recyclerView = new RecyclerView(context);
        // -1 is MATCH_PARENT for both width and height.
        recyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        // Orientation 1 is vertical, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        recyclerView.setAdapter(this.adapter.getAdapter());
        // 16dp converted to pixels; for example, density 2.0 gives 32 px. The value is used both
        // as the top padding and as the divider height.
        int i = (int) (context.getResources().getDisplayMetrics().density * 16.0f);
        recyclerView.setPadding(0, i, 0, 0);
        // With clipping off, items scroll through the top padding instead of being cut off at it.
        recyclerView.setClipToPadding(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        dividerItemDecoration.setDrawable(new DividerDecoration(context, i));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.addOnScrollListener(new EndlessScrollListener(new EndlessScrollListener.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible(int i2) {
                // Asks for more results only when the reported value exceeds 5 and the adapter has
                // a pager; a null pager means nothing is loaded.
                if (i2 > 5) {
                    SearchPager pager = SearchViewModel.this.getAdapter().getPager();
                    if (pager != null) {
                        pager.loadMore();
                    }
                }
            }
        }));
        return recyclerView;
    }

    public final void setQuery(String str) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.query = str;
        // The adapter receives the same query so its results follow the stored one.
        this.adapter.setQuery(str);
    }
}
