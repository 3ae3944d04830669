/*
 * Caches values in two levels, first by serial descriptor and then by key, so each descriptor gets
 * its own inner map, created on the first put for it. getOrPut reads through getCached and, on a
 * miss, runs the supplied block and stores the result with put.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorCache {

    public final Map<SerialDescriptor, Map<CacheKey, Object>> cache = kotlinx.serialization.json.internal.CreateMapForCacheKt.createMapForCache(16);

    public Object getCached(SerialDescriptor descriptor, CacheKey key) {
        Map<CacheKey, Object> entries = cache.get(descriptor);
        Object result;
        if (entries != null) {
            result = entries.get(key);
        } else {
            result = null;
        }
        // A stored null and an absent entry look the same, so getOrPut runs its block again for a
        // key whose cached value is null.
        if (result == null) {
            return null;
        }
        return result;
    }

    public Object getOrPut(SerialDescriptor descriptor, CacheKey key, Function0 block) {
        Object result = getCached(descriptor, key);
        if (result != null) {
            return result;
        }
        Object value = block.invoke();
        put(descriptor, key, value);
        return value;
    }

    public void put(SerialDescriptor descriptor, CacheKey key, Object value) {
        Map<CacheKey, Object> entries = cache.get(descriptor);
        if (entries == null) {
            entries = kotlinx.serialization.json.internal.CreateMapForCacheKt.createMapForCache(2);
            cache.put(descriptor, entries);
        }
        entries.put(key, value);
    }

    /**
     * CacheKey declares no equals or hashCode, so keys match by identity and only the same
     * instance finds a stored value.
     */
    public static final class CacheKey {
    }
}
