/*
 * newArray makes a null-filled array of the given length with the reference array's runtime
 * component type.
 */
package unnamed;

import java.lang.reflect.Array;

public final class TypedArrays {
    public static Object[] newArray(Object[] reference, int length) {
        return (Object[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }
}
