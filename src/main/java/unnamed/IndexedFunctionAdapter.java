package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A function adapter that converts Function2 (index, item) to Function1 over indices.
 *
 * @param transform The two-argument function to adapt
 * @param sourceList The source list for accessing items
 */
public final class IndexedFunctionAdapter implements Function1 {
    public IndexedFunctionAdapter(Function2 transform, List sourceList) {
        this.transform = transform;
        this.sourceList = sourceList;
    }

    public final Function2 transform;
    public final List sourceList;

    public final Object invokeAt(int index) {
        return transform.invoke(Integer.valueOf(index), sourceList.get(index));
    }

    @Override
    public Object invoke(Object indexObj) {
        return invokeAt(((Number) indexObj).intValue());
    }
}
