/*
 * One shared instance, reached through INSTANCE because the constructor is private, answers each
 * query as empty: empty sets for names and keys, and true for isEmpty. forEachEntry passes its
 * action to the interface's default implementation.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/** The empty DefaultProvider2: no names, no values. */
public final class BaseDefaultProvider implements DefaultProvider2 {
    public static final BaseDefaultProvider INSTANCE = new BaseDefaultProvider();

    private BaseDefaultProvider() {
    }

    @Override
    public void forEachEntry(Function2 action) {
        DefaultProvider2.DefaultImpls.initialize(this, action);
    }

    @Override
    public boolean isUnbounded() {
        return true;
    }

    @Override
    public Set names() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public List getValues(String name) {
        // Every name gives null here, not an empty list.
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Set getKeys() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
