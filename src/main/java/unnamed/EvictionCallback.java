/*
 * Callback that is handed an evicted object, typed only as Object.
 */
package unnamed;

public interface EvictionCallback {
    void onEvicted(Object evicted);
}
