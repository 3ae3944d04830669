package unnamed;

import java.util.List;

/** DivKit's list data. */
public final class ListData {
    private ListData() {
    }

    /** A named item with its items. */
    public static final class Item {
        public final String name;
        public final List items;

        public Item(String name, List items) {
            this.name = name;
            this.items = items;
        }
    }
}
