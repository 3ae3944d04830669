package unnamed;

import java.util.ArrayList;

/** Hears a searchable list enter and leave search mode and receive results. */
public interface ListDataCallback {
    /** The query was cleared: the list leaves search mode. */
    void onError();

    /** A new query runs: the list enters search mode. */
    void onRefresh();

    /** Results for the query arrived. */
    void onItemsUpdated(ArrayList<BaseItem> items);
}
