package unnamed;

public final class ConfigAdapter implements ConfigHolder, LimitProvider, ValueReader {
    public final ConfigSource config;

    public ConfigAdapter(ConfigSource config) {
        this.config = config;
    }

    @Override
    public OptionConfig getConfig() {
        return config;
    }

    @Override
    public int getLimit() {
        return (Integer) readValue(ConfigKeys.LIMIT);
    }
}
