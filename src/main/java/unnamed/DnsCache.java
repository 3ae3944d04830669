package unnamed;

/** The DNS cache's stored rows. */
public final class DnsCache {
    /** A cached host's times to live, in seconds: its ttl, and the lazy and stale windows after it. */
    public static final class Entry {
        public final long ttl;
        public final long lazyTtl;
        public final long staleTtl;

        public Entry(long ttl, long lazyTtl, long staleTtl) {
            this.ttl = ttl;
            this.lazyTtl = lazyTtl;
            this.staleTtl = staleTtl;
        }

        public long getTtl() {
            return ttl;
        }

        public long getLazyTtl() {
            return lazyTtl;
        }

        public long getStaleTtl() {
            return staleTtl;
        }
    }
}
