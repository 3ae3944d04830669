/*
 * Loads the queue once from its stored string, then treats the in-memory deque as the source of
 * truth. add and remove change the deque under a lock on it, and schedule a write only when
 * something changed.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// A queue of strings kept in one SharedPreferences value, items joined by a separator; each change is
// written back on the given executor.
public final class SharedPreferencesQueue {

    private final ArrayDeque<String> items = new ArrayDeque<>();
    private final SharedPreferences preferences;
    private final String queueName;
    private final String itemSeparator;
    private final Executor executor;

    private SharedPreferencesQueue(SharedPreferences preferences, String queueName, String itemSeparator, Executor executor) {
        this.preferences = preferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
        this.executor = executor;
    }

    public static SharedPreferencesQueue createInstance(SharedPreferences preferences, String queueName, String itemSeparator, Executor executor) {
        SharedPreferencesQueue queue = new SharedPreferencesQueue(preferences, queueName, itemSeparator, executor);
        // A missing key reads as an empty string and gives an empty queue.
        String stored = preferences.getString(queueName, "");
        if (!stored.isEmpty()) {
            // The separator is quoted so regex characters in it match literally. The -1 limit
            // keeps empty pieces, which are then dropped. Example: "a,,b," with "," yields a and
            // b.
            for (String item : stored.split(java.util.regex.Pattern.quote(itemSeparator), -1)) {
                if (!item.isEmpty())
                    queue.items.add(item);
            }
        }
        return queue;
    }

    public boolean add(String item) {
        // Refusing items that contain the separator keeps each stored item splitting back into
        // exactly itself.
        if (item == null || item.isEmpty() || item.contains(itemSeparator))
            return false;
        synchronized (items) {
            boolean added = items.add(item);
            if (added)
                save();
            return added;
        }
    }

    public String peek() {
        synchronized (items) {
            return items.peek();
        }
    }

    public boolean remove(Object item) {
        synchronized (items) {
            boolean removed = items.remove(item);
            if (removed)
                save();
            return removed;
        }
    }

    private void save() {
        // save runs under the deque's lock, so the joined string is a snapshot of this change,
        // taken before the executor runs.
        final String joined = String.join(itemSeparator, items);
        executor.execute(() -> preferences.edit().putString(queueName, joined).commit());
    }
}
