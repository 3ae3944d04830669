/*
 * Supplies ListBuilder instances: a shared zero-capacity one, a fresh empty one with room for ten,
 * and one holding two given elements in order.
 */
package unnamed;

import kotlin.collections.builders.ListBuilder;

public abstract class ListFactoryKt {

    public static final ListBuilder EMPTY = new ListBuilder(0);

    public static final ListBuilder newList() {
        return new ListBuilder(10);
    }

    public static final ListBuilder listOfPair(Object first, Object second) {
        ListBuilder list = new ListBuilder(2);
        list.add(first);
        list.add(second);
        return list;
    }
}
