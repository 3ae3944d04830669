package unnamed;

/** A search that answers a query through a ResultCallback (Launcher3's SearchAlgorithm under the project name). */
public interface SearchAlgorithm<T> {
    /** Starts a search for the query; the results reach the callback. */
    void doSearch(String query, ResultCallback<T> callback);

    /** Cancels the running search; with interruptActiveRequests, results not yet delivered are dropped too. */
    void cancel(boolean interruptActiveRequests);

    /** Releases what the search holds. */
    default void destroy() {
    }
}
