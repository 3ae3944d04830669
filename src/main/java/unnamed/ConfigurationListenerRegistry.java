package unnamed;

import android.content.res.Configuration;
import androidx.core.util.Consumer;

/** Registry for configuration change listeners. */
public interface ConfigurationListenerRegistry {
  /** Adds a listener for configuration changes. */
  void addOnConfigurationChangedListener(Consumer<Configuration> listener);

  /** Removes a previously added configuration change listener. */
  void removeOnConfigurationChangedListener(Consumer<Configuration> listener);
}
