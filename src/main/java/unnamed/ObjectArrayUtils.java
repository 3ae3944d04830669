/*
 * Static helpers that check arrays for null elements, allocate and concatenate typed arrays, and
 * copy a collection into an array in the manner of Collection.toArray.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public abstract class ObjectArrayUtils {
    /**
     * Checks only indices below maxIndex and throws a NullPointerException naming the first null
     * index it finds.
     */
    public static Object[] checkAllNonNullUpTo(Object[] argh, int maxIndex) {
        for (int i = 0; i < maxIndex; i++) {
            ObjectArrayUtils.checkElementNotNull(argh[i], i);
        }
        return argh;
    }

    public static Object[] checkedArray(Object... owo) {
        checkAllNonNullUpTo(owo, owo.length);
        return owo;
    }

    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    /**
     * The result's runtime element type is type, so the elements of both inputs must be assignable
     * to it.
     */
    public static Object[] concat(
            Object[] first,
            Object[] second,
            Class type
    ) {
        Object[] result = ObjectArrayUtils.newArray(type, first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * The array must have room for every element the iterable yields; slots after the last element
     * are left as they were.
     */
    public static Object[] fillFromIterable(Iterable iterable, Object[] array) {
        Iterator iterator = iterable.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            array[index] = iterator.next();
            index++;
        }
        return array;
    }

    public static Object[] newArray(Class type, int length) {
        return (Object[]) Array.newInstance(type, length);
    }

    public static Object[] resizeArray(Object[] input, int newLength) {
        return TypedArrays.newArray(input, newLength);
    }

    public static Object[] toArrayImpl(Collection collection) {
        return ObjectArrayUtils.fillFromIterable(collection, new Object[collection.size()]);
    }

    /**
     * Follows the Collection.toArray(T[]) rule: an array that is too short is replaced by one from
     * resizeArray, and when the array is longer, the slot right after the last element is set to
     * null. Example: two elements copied into a length-5 array fill slots 0 and 1, set slot 2 to
     * null and leave slots 3 and 4 untouched.
     */
    public static Object[] toArrayImpl(Collection collection, Object[] array) {
        int size = collection.size();
        if (array.length < size) {
            array = ObjectArrayUtils.resizeArray(array, size);
        }
        ObjectArrayUtils.fillFromIterable(collection, array);
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
