package unnamed;

/** A search over the launcher's apps: results reach the callback; cancel drops what is not delivered. */
public interface Searcher<T> {
    void search(String query, ResultCallback<T> callback);

    void cancel(boolean interruptActiveRequests);
}
