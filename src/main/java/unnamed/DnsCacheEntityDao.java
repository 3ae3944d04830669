package unnamed;

/** Reads the DNS cache's rows by their key. */
public interface DnsCacheEntityDao {
    DnsCache.Entry findByKey(String key);
}
