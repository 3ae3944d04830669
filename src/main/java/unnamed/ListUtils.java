/*
 * Builds a two-element list by passing both elements to ListFactoryKt.listOfPair and returning its
 * list.
 */
package unnamed;

import java.util.List;

public abstract class ListUtils {
    public static List listOf(Object first, Object second) {
        List list = ListFactoryKt.listOfPair(first, second);
        return list;
    }


}
