/*
 * A singleton parameter set with no entries. Names and keys are always empty sets, getValues
 * returns null for every name, and isEmpty and isUnbounded are always true. It equals any
 * ParameterValues that reports itself empty.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class EmptyParameters implements ScopeProvider {
    public static final EmptyParameters INSTANCE = new EmptyParameters();

    @Override
    public void forEachEntry(Function2 action) {
        ParameterValues.DefaultImpls.run(this, action);
    }

    @Override
    public boolean isUnbounded() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterValues && ((ParameterValues) other).isEmpty();
    }

    @Override
    public Set names() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public List getValues(String name) {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public String toString() {
        return "Parameters " + this.getKeys();
    }

    @Override
    public Set getKeys() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
