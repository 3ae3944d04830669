package unnamed;

import java.util.Set;

public interface ConfigDelegate extends ConfigSource {

    ConfigSource getConfig();

    @Override
    default Object getValue(Key key, Object def) {
        return getConfig().getValue(key, def);
    }

    @Override
    default boolean hasValue(Key key) {
        return getConfig().hasValue(key);
    }

    @Override
    default ValueInfo getValueInfo(Key key) {
        return getConfig().getValueInfo(key);
    }

    @Override
    default Object getValueFrom(Key key, ValueInfo source) {
        return getConfig().getValueFrom(key, source);
    }

    @Override
    default void addListener(String id, Listener listener) {
        getConfig().addListener(id, listener);
    }

    @Override
    default Set getSources(Key key) {
        return getConfig().getSources(key);
    }

    @Override
    default Set getKeys() {
        return getConfig().getKeys();
    }

    @Override
    default Object getDefault(Key key) {
        return getConfig().getDefault(key);
    }
}
