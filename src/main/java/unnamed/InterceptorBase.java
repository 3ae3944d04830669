package unnamed;

/**
 * A step of the DNS lookup chain (DnsCacheInterceptor): answers a lookup from what it holds, or lets the
 * chain go on. It reads the cache DAO, the settings store and the log switch the chain hands it.
 */
public abstract class InterceptorBase {
    public DnsCacheEntityDao dnsCacheDao;
    public SettingsStore settingsStore;
    public boolean loggingEnabled;

    public abstract AdFilterResult intercept(LabelInfo2 ruleEntity, DnsResolveResult result);

    public DnsCacheEntityDao getDnsCacheDao() {
        return dnsCacheDao;
    }

    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
