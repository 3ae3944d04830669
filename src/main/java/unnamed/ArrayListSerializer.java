/*
 * Serializes lists through kotlinx CollectionSerializer, using an ArrayList as the decoding
 * builder. During decoding, builder creates an empty list, checkCapacity pre-sizes it, insert
 * places each element at its index, and toResult returns that same list as the result. toBuilder
 * lets decoding continue into an existing list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.CollectionSerializer;

public final class ArrayListSerializer extends CollectionSerializer {

    public final SerialDescriptor descriptor;

    public ArrayListSerializer(KSerializer element) {
        super(element);
        // Wraps the element descriptor so formats see a list of that element type.
        this.descriptor = new ArrayListClassDesc(element.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object toResult(Object collection) {
        ArrayList list = (ArrayList)collection;
        return asList(list);
    }

    @Override
    public Object toBuilder(Object collection) {
        return asArrayList((List)collection);
    }

    @Override
    public void insert(Object builder, int index, Object element) {
        this.insertAt((ArrayList)builder, index, element);
    }

    @Override
    public ArrayList builder() {
        return new ArrayList();
    }

    @Override
    public int builderSize(Object builder) {
        ArrayList list = (ArrayList)builder;
        return this.sizeOf(list);
    }

    @Override
    public void checkCapacity(Object builder, int index) {
        ArrayList list = (ArrayList)builder;
        this.ensureListCapacity(list, index);
    }

    public int sizeOf(ArrayList list) {
        return list.size();
    }

    public void ensureListCapacity(ArrayList list, int index) {
        // Only reserves room for index elements; the list size does not change.
        list.ensureCapacity(index);
    }

    public void insertAt(ArrayList list, int index, Object element) {
        // index must lie between 0 and the current size, or ArrayList throws
        // IndexOutOfBoundsException; elements at or after it shift right.
        list.add(index, element);
    }

    public ArrayList asArrayList(List list) {
        ArrayList it = (list instanceof ArrayList) ? (ArrayList)list : null;
        // An existing ArrayList is reused as is, so later inserts change the caller's list; any
        // other List is copied first.
        return (it == null) ? new ArrayList(list) : it;
    }

    public List asList(ArrayList list) {
        // No copy is made; the builder itself becomes the result.
        return list;
    }

}
