/*
 * Supplies the HashMap-specific hooks for the MapLikeSerializer base. These cover sizes, entry
 * iteration, a descriptor built from the key and value descriptors, and conversion between a Map
 * and a HashMap builder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HashMapSerializer extends MapLikeSerializer {

    public HashMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        super(keySerializer, valueSerializer, null);
        this.descriptor = new MapDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    @Override
    public int getSize(Object obj) {
        // Counts keys and values as separate elements, so a map of 3 entries gives 6.
        return sizeOfMap((HashMap) obj);
    }

    @Override
    public void writeEntries(Object obj, int i) {
        writeMapEntries((HashMap) obj, i);
    }

    @Override
    public Iterator getEntryIterator(Object obj) {
        return entryIterator((Map) obj);
    }

    @Override
    public int getCollectionSize(Object obj) {
        // Unlike getSize, this is the plain entry count, so the same 3-entry map gives 3.
        return collectionSize((Map) obj);
    }

    public final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object toBuilder(Object obj) {
        return toHashMap((Map) obj);
    }

    @Override
    public Object toResult(Object obj) {
        return toMap((HashMap) obj);
    }

    @Override
    public HashMap createBuilder() {
        return new HashMap();
    }

    public int sizeOfMap(HashMap hashMap) {
        return hashMap.size() * 2;
    }

    public void writeMapEntries(HashMap hashMap, int i) {
    }

    public Iterator entryIterator(Map map) {
        return map.entrySet().iterator();
    }

    public int collectionSize(Map map) {
        return map.size();
    }

    public HashMap toHashMap(Map map) {
        // An existing HashMap is reused as the builder without copying; any other Map is copied
        // into a new HashMap.
        HashMap hashMap = map instanceof HashMap ? (HashMap) map : null;
        if (hashMap == null) {
            hashMap = new HashMap(map);
        }
        return hashMap;
    }

    public Map toMap(HashMap hashMap) {
        // Returns the builder itself, with no copy.
        return hashMap;
    }

}
