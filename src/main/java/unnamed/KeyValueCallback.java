/*
 * Callback that receives one key and its value per call.
 */
package unnamed;

public interface KeyValueCallback {
    void onKeyValue(String key, String value);
}
