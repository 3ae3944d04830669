package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/** Values of recent tasks, the least recently used dropped past the size (quickstep's TaskKeyLruCache); a value
 *  kept for a task id whose key has changed since is not handed out. */
public class TaskKeyLruCache<V> {
    private final LinkedHashMap<Integer, Map.Entry<Task.TaskKey, V>> entries;

    public TaskKeyLruCache(int maxSize) {
        entries = new LinkedHashMap<Integer, Map.Entry<Task.TaskKey, V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Integer, Map.Entry<Task.TaskKey, V>> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(Task.TaskKey key) {
        Map.Entry<Task.TaskKey, V> entry = entries.get(key.id);
        if (entry == null) {
            return null;
        }
        if (!entry.getKey().equals(key)) {
            entries.remove(key.id);
            return null;
        }
        return entry.getValue();
    }

    public synchronized void put(Task.TaskKey key, V value) {
        entries.put(key.id, new java.util.AbstractMap.SimpleImmutableEntry<>(key, value));
    }

    public synchronized void remove(Task.TaskKey key) {
        entries.remove(key.id);
    }

    public synchronized void removeAll(Predicate<Task.TaskKey> keyCheck) {
        entries.values().removeIf(entry -> keyCheck.test(entry.getKey()));
    }

    public synchronized void evictAll() {
        entries.clear();
    }
}
