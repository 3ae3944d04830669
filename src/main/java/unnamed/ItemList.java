/*
 * Holds a list of items as a DataModel, keeping the reference passed in.
 */
package unnamed;

import java.util.List;

public final class ItemList implements DataModel {

    public final List items;

    public ItemList(List items) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.items = items;
    }
}
