package unnamed;

// A setting's new value as SettingChangeListener hears it.
public interface SettingValue {
}
