/*
 * A kotlinx.serialization map serializer that decodes into a LinkedHashMap, so entries keep the
 * order in which they were read. The Object-typed overrides cast their arguments and forward to
 * the typed overloads below. The descriptor is built once, from the key and value descriptors.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LinkedHashMapSerializer extends MapSerializerBase {

    public final SerialDescriptor descriptor;

    public LinkedHashMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        super(keySerializer, valueSerializer, null);
        this.descriptor = new LinkedHashMapDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    @Override
    public int builderSize(Object builder) {
        return builderSize((LinkedHashMap) builder);
    }

    @Override
    public void checkCapacity(Object builder, int size) {
        checkCapacity((LinkedHashMap) builder, size);
    }

    @Override
    public Iterator collectionIterator(Object collection) {
        return collectionIterator((Map) collection);
    }

    @Override
    public int collectionSize(Object collection) {
        return collectionSize((Map) collection);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object toBuilder(Object collection) {
        return toBuilder((Map) collection);
    }

    @Override
    public Object toResult(Object builder) {
        return toResult((LinkedHashMap) builder);
    }

    @Override
    public LinkedHashMap builder() {
        return new LinkedHashMap();
    }

    public int builderSize(LinkedHashMap builder) {
        // Counts keys and values as separate elements, so a map with 3 entries reports 6.
        return builder.size() * 2;
    }

    public void checkCapacity(LinkedHashMap builder, int size) {
    }

    public Iterator collectionIterator(Map map) {
        return map.entrySet().iterator();
    }

    public int collectionSize(Map map) {
        return map.size();
    }

    public LinkedHashMap toBuilder(Map map) {
        // A LinkedHashMap argument is returned itself and is filled in place; any other map is
        // copied into a new LinkedHashMap.
        return map instanceof LinkedHashMap ? (LinkedHashMap) map : new LinkedHashMap(map);
    }

    public Map toResult(LinkedHashMap builder) {
        // The builder itself becomes the result, with no copy.
        return builder;
    }
}
