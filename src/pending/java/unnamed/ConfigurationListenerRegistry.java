package unnamed;

/** Registry for configuration change listeners. */
public interface ConfigurationListenerRegistry {
  /** Adds a listener for configuration changes. */
  void addOnConfigurationChangedListener(ConfigurationListener listener);

  /** Removes a previously added configuration change listener. */
  void removeOnConfigurationChangedListener(ConfigurationListener listener);
}
