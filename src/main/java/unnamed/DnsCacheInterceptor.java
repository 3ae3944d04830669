/*
 * Decides whether a DNS resolve result may be answered from cache by looking up a stored entry for
 * its cache key and checking ages against that entry's TTLs. It returns a stop result when a TTL
 * rule matches. In every other case it returns proceed with an empty message, including when there
 * is no DAO, no entry or no settings store. Only the DAO fetch and lookup run under the instance
 * lock.
 */
package unnamed;

public class DnsCacheInterceptor extends InterceptorBase {
    @Override
    public AdFilterResult intercept(LabelInfo2 ruleEntity, DnsResolveResult result) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        DnsCache.Entry cacheEntity = null;
        // The DAO fetch and lookup are serialized on this interceptor, and the returned entry is
        // read after the lock is released.
        synchronized (this) {
            DnsCacheEntityDao dnsCacheEntityDao = getDnsCacheDao();
            if (dnsCacheEntityDao != null) {
                cacheEntity = dnsCacheEntityDao.findByKey(result.getCacheKey());
            }
        }
        if (isLoggingEnabled()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getTimestamp() + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - result.getTimestamp()) + "]");
        }
        if (cacheEntity != null) {
            if (isLoggingEnabled()) {
                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + cacheEntity.getTtl() + "]");
            }
            // Stored TTLs are multiplied by 1000 to match the millisecond timestamps used below,
            // so a TTL of 30 becomes 30000.
            long ttl = cacheEntity.getTtl() * 1000L;
            // A positive TTL stops only while the result is not yet expired. An expired result
            // falls through to the lazy and stale checks.
            if (cacheEntity.getTtl() > 0) {
                if (!result.isExpired(ttl)) {
                    return AdFilterResult.Companion.stop(XorCipher.decodeToString(new byte[]{},
                            new byte[]{}) + (System.currentTimeMillis() - result.getTimestamp()) + "]");
                }
            }
            // A negative TTL stops regardless of age. A TTL of zero skips both branches and goes
            // straight to the lazy and stale checks.
            if (cacheEntity.getTtl() < 0) {
                return AdFilterResult.Companion.stop(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            long lazyTtl = cacheEntity.getLazyTtl() * 1000L;
            long staleTtl = cacheEntity.getStaleTtl() * 1000L;

            AdFilterResult adFilterResult = null;
            SettingsStore settings = getSettingsStore();
            if (settings != null) {
                long mtime = settings.getTimestamp();
                // These ages are measured from the settings store timestamp, not the result's
                // timestamp. For example, with a lazy TTL of 10 and a delta of 4000 ms the first
                // branch stops. With a delta of 12000 ms and a stale TTL of 60, it stops only if
                // settings are enabled.
                long timeDelta = System.currentTimeMillis() - mtime;
                if (lazyTtl > 0 && timeDelta < lazyTtl) {
                    adFilterResult = AdFilterResult.Companion.stop(XorCipher.decodeToString(new byte[]{},
                            new byte[]{}) + timeDelta + "]");
                } else if (staleTtl > 0 && settings.isEnabled() && timeDelta < staleTtl) {
                    adFilterResult = AdFilterResult.Companion.stop(XorCipher.decodeToString(new byte[]{},
                            new byte[]{}) + timeDelta + "]");
                }
            }
            if (adFilterResult != null) {
                return adFilterResult;
            }
        }
        return AdFilterResult.Companion.proceed("");
    }

}
