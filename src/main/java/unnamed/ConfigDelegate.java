/*
 * Lets a type act as a camera Config by supplying only getConfig. Each Config method here passes
 * its arguments unchanged to that object and returns its result, so lookups, priorities and option
 * listing all come from the wrapped config.
 */
package unnamed;

import androidx.camera.core.impl.Config;

import java.util.Set;

public interface ConfigDelegate extends Config {

    /**
     * Each forwarding method calls this again, so it must return a non-null Config. If it returns
     * a different object later, every lookup sees that new object.
     */
    Config getConfig();

    @Override
    default Object retrieveOption(Config.Option key, Object def) {
        return getConfig().retrieveOption(key, def);
    }

    @Override
    default boolean containsOption(Config.Option key) {
        return getConfig().containsOption(key);
    }

    @Override
    default Config.OptionPriority getOptionPriority(Config.Option key) {
        return getConfig().getOptionPriority(key);
    }

    @Override
    default Object retrieveOptionWithPriority(Config.Option key, Config.OptionPriority source) {
        return getConfig().retrieveOptionWithPriority(key, source);
    }

    @Override
    default void findOptions(String id, Config.OptionMatcher listener) {
        getConfig().findOptions(id, listener);
    }

    @Override
    default Set getPriorities(Config.Option key) {
        return getConfig().getPriorities(key);
    }

    @Override
    default Set listOptions() {
        return getConfig().listOptions();
    }

    @Override
    default Object retrieveOption(Config.Option key) {
        return getConfig().retrieveOption(key);
    }
}
