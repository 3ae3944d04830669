package unnamed;

/** A DNS lookup's result: its cache key and when it was resolved (ms); it expires once older than a TTL. */
public final class DnsResolveResult {
    public final String cacheKey;
    public final long timestamp;

    public DnsResolveResult(String cacheKey, long timestamp) {
        this.cacheKey = cacheKey;
        this.timestamp = timestamp;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isExpired(long ttlMillis) {
        return System.currentTimeMillis() - timestamp > ttlMillis;
    }
}
