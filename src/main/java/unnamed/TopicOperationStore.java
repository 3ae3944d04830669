/*
 * Shared store of pending topic operations, kept in shared preferences as a comma-separated queue
 * named topic_operation_queue. getInstance reuses the instance held by a weak reference, or builds
 * one and loads its queue. enqueue, peek and remove convert operations to strings and go through
 * that queue, each synchronized on the store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class TopicOperationStore {

    public static WeakReference instanceRef;
    public final Executor executor;
    public SharedPreferencesQueue operationQueue;
    public final SharedPreferences preferences;

    public static synchronized TopicOperationStore getInstance(Context applicationContext, Executor backgroundExecutor) {
        TopicOperationStore operationStore = null;
        // The weak reference lets the store be collected once no caller holds it; the next
        // getInstance then reloads it from preferences.
        if (instanceRef != null)
            operationStore = (TopicOperationStore)instanceRef.get();
        if (operationStore == null) {
            operationStore = new TopicOperationStore(applicationContext.getSharedPreferences("com.google.android.gms.appid", 0), backgroundExecutor);
            // load must run before enqueue, peek or remove, because operationQueue is null until
            // then; the constructor alone does not load it.
            operationStore.load();
            instanceRef = new WeakReference<>(operationStore);
        }
        return operationStore;
    }

    public TopicOperationStore(SharedPreferences preferences, Executor backgroundExecutor) {
        executor = backgroundExecutor;
        this.preferences = preferences;
    }

    public synchronized boolean enqueue(TopicOperation c2dmTopic) {
        return operationQueue.add(c2dmTopic.serialize());
    }

    public final synchronized void load() {
        operationQueue = SharedPreferencesQueue.createInstance(preferences, "topic_operation_queue", ",", executor);
    }

    public synchronized TopicOperation peek() {
        return TopicOperation.from(operationQueue.peek());
    }

    public synchronized boolean remove(TopicOperation c2dmTopic) {
        return operationQueue.remove(c2dmTopic.serialize());
    }
}
