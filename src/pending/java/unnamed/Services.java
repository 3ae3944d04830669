package unnamed;

public abstract class Services {
    public static volatile TypedItemList registry = null;

    static {
        QuirkSettingsHolder.instance().observe(ExecutorUtils.directExecutor(), settings -> {
            Services.registry = new TypedItemList(QuirksLoader.loadQuirks((QuirkSettings) settings));
            Logger2.debug("DeviceQuirks", "view DeviceQuirks = " + TypedItemList.describe(Services.registry));
        });
    }

    public static ListItem2 getService(Class cls) {
        return registry.findByExactType(cls);
    }
}
