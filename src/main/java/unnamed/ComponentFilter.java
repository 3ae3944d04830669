package unnamed;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntPredicate;

/**
 * A filter that matches launcher items together with their component, by user, component,
 * package or item key. Filters can be combined with {@link #and}, {@link #or} and {@link #negate}.
 */
public interface ComponentFilter {
    /**
     * Creates a filter that matches if the component is in the given set and the item belongs to the given user
     */
    static ComponentFilter forComponentsOfUser(HashSet<ComponentName> components, UserHandle user) {
        return (item, cn) -> components.contains(cn) && item.user.equals(user);
    }

    /**
     * Creates a filter that matches items of type 6 whose wrapped key is in the given set
     */
    static ComponentFilter forItemTypes(Set<ItemWrapper> types) {
        return (item, cn) -> item.itemType == 6
                && types.contains(ItemWrapper.fromLauncherItem(item));
    }

    /**
     * Creates a filter that matches if a predicate matches the containerId
     */
    static ComponentFilter forPredicate(IntPredicate predicate) {
        return (item, cn) -> predicate.test(item.container);
    }

    /**
     * Creates a filter that matches if the component's package is in the given set and the item belongs to the given user
     */
    static ComponentFilter forPackagesOfUser(Set<String> packages, UserHandle user) {
        return (item, cn) -> packages.contains(cn.getPackageName()) && item.user.equals(user);
    }

    /**
     * Creates a filter that matches all items of a user
     */
    static ComponentFilter forUser(UserHandle user) {
        return (item, cn) -> item.user.equals(user);
    }

    /**
     * Returns a ComponentFilter that matches only if both this and other match
     */
    default ComponentFilter and(ComponentFilter other) {
        final ComponentFilter self = this;
        return (item, cn) -> self.test(item, cn) && other.test(item, cn);
    }

    /**
     * Returns a ComponentFilter that matches if either this or other match
     */
    default ComponentFilter or(ComponentFilter other) {
        final ComponentFilter self = this;
        return (item, cn) -> self.test(item, cn) || other.test(item, cn);
    }

    /**
     * Tests whether this filter applies to an item and a component
     */
    boolean test(LauncherItem item, ComponentName cn);

    /**
     * Tests whether this filter applies to a LauncherItem, the item's ComponentName is used
     */
    default boolean matches(LauncherItem item) {
        if (item == null) {
            return false;
        }
        ComponentName cn = item.getComponent();
        if (cn == null) {
            return false;
        }
        return test(item, cn);
    }

    /**
     * Returns a ComponentFilter that represents the logical negation of this one.
     */
    default ComponentFilter negate() {
        final ComponentFilter self = this;
        return (item, cn) -> !self.test(item, cn);
    }
}
