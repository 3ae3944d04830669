/*
 * Callback given a setting's key and its SettingValue.
 */
package unnamed;

public interface SettingChangeListener {
   void onSettingChanged(String key, SettingValue value);
}
