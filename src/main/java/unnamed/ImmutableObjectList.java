/*
 * Array-backed random-access object list that can be changed only when built as modifiable. Each
 * mutator calls ensureIsMutable first, then checks bounds, shifts or grows the backing array and
 * bumps modCount. The size field, not array.length, bounds the valid elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableObjectList extends ModifiableListBase implements RandomAccess {
    /**
     * Shared empty instance with a zero-length array, built unmodifiable; mutableCopyWithCapacity
     * gives a list that can be changed.
     */
    public static final ImmutableObjectList EMPTY_LIST = new ImmutableObjectList(newArray(0), 0, false /* isModifiable */);
    
    /**
     * Slots from size up to array.length are spare capacity that get never reaches, because
     * checkIndex rejects them.
     */
    public Object[] array;
    public int size;

    public static Object[] newArray(int size) {
        return new Object[size];
    }
    
    public ImmutableObjectList(Object[] array, int size, boolean isModifiable) {
        super(isModifiable);
        this.array = array;
        this.size = size;
    }
    
    public static ImmutableObjectList emptyList() {
        return EMPTY_LIST;
    }
    
    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    
    @Override
    public Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    
    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }
    
    @Override
    public int size() {
        return size;
    }
    
    @Override
    public ImmutableObjectList mutableCopyWithCapacity(int capacity) {
        // The copy must hold every current element, so a smaller capacity throws
        // IllegalArgumentException; Arrays.copyOf pads the rest with null, for example size 3 and
        // capacity 10 gives three elements and seven empty slots.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        
        Object[] newArray = Arrays.copyOf(array, capacity);
        return new ImmutableObjectList(newArray, size, true /* isModifiable */);
    }
    
    @Override
    public boolean add(Object element) {
        ensureIsMutable();
        // Grows the backing array by half when it is full
        if (size == array.length) {
            // For example a full array of length 10 grows to 16, and a zero-length array grows to
            // 1.
            array = Arrays.copyOf(array, ((size * 3) / 2) + 1);
        }
        array[size++] = element;
        modCount++;
        return true;
    }
    
    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
    
        // An index equal to size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    
        if (size < array.length) {
            // Shifts the tail right by one in place, for example inserting at 1 with size 3 moves
            // the elements at 1 and 2 to 2 and 3.
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // When full, the head and tail are copied straight into their places in a larger
            // array, leaving the slot at index open, so each element is copied once.
            Object[] newArray = newArray(((size * 3) / 2) + 1);
            System.arraycopy(array, 0, newArray, 0, index);
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }
        
        array[index] = element;
        size++;
        modCount++;
    }
    
    @Override
    public Object remove(int index) {
        ensureIsMutable();
        
        checkIndex(index);
        Object value = array[index];
        // Removing the last element needs no shift; otherwise every later element moves left by
        // one.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, (size - index) - 1);
        }
        size--;
        modCount++;
        return value;
    }
    
    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
    
        checkIndex(index);
        Object o = array[index];
        array[index] = element;
        // modCount rises here even though the size does not change.
        modCount++;
        return o;
    }
}
