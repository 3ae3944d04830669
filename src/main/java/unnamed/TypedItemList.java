package unnamed;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a copied list of Quirk objects and answers type queries over it. hasItemOfType and
 * getAllOfType also match subclasses, using isAssignableFrom, while findByExactType requires an
 * exact runtime class. describe joins the simple class names with " | ".
 */
public class TypedItemList {

    public final List<Quirk> items;

    public TypedItemList(List<Quirk> items) {
        // Copying means later changes to the caller's list do not affect this one.
        this.items = new ArrayList<>(items);
    }

    public boolean hasItemOfType(Class<?> type) {
        for (Quirk item : items) {
            if (type.isAssignableFrom(item.getClass())) return true;
        }
        return false;
    }

    public Quirk findByExactType(Class<?> type) {
        for (Quirk item : items) {
            // A subclass of type does not match here; the first exact match wins, and null is
            // returned when none exists.
            if (item.getClass() == type) return item;
        }
        return null;
    }

    public List<Quirk> getAllOfType(Class<?> type) {
        List<Quirk> result = new ArrayList<>();
        for (Quirk item : items) {
            if (type.isAssignableFrom(item.getClass())) {
                result.add(item);
            }
        }
        return result;
    }

    public static String describe(TypedItemList list) {
        List<String> names = new ArrayList<>();
        for (Quirk item : list.items) {
            names.add(item.getClass().getSimpleName());
        }
        // An empty list yields an empty string.
        return String.join(" | ", names);
    }
}
