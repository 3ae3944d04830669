package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypedItemList {

    public final List<ListItem2> items;

    public TypedItemList(List<ListItem2> items) {
        this.items = new ArrayList<>(items);
    }

    public boolean hasItemOfType(Class<?> type) {
        for (ListItem2 item : items) {
            if (type.isAssignableFrom(item.getClass())) return true;
        }
        return false;
    }

    public ListItem2 findByExactType(Class<?> type) {
        for (ListItem2 item : items) {
            if (item.getClass() == type) return item;
        }
        return null;
    }

    public List<ListItem2> getAllOfType(Class<?> type) {
        List<ListItem2> result = new ArrayList<>();
        for (ListItem2 item : items) {
            if (type.isAssignableFrom(item.getClass())) {
                result.add(item);
            }
        }
        return result;
    }

    public static String describe(TypedItemList list) {
        List<String> names = new ArrayList<>();
        for (ListItem2 item : list.items) {
            names.add(item.getClass().getSimpleName());
        }
        return String.join(" | ", names);
    }
}
