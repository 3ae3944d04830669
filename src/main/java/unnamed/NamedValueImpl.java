/*
 * Stores a name with two functions: a no-argument one under defaultValue and a one-argument
 * callback under onValueChanged. It adds no behavior of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NamedValueImpl implements NamedValue {
    public final String name;
    public final Function0<?> defaultValue;
    public final Function1<Object, Unit> onValueChanged;

    public NamedValueImpl(String name, Function0<?> defaultValue, Function1<Object, Unit> onValueChanged) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.onValueChanged = onValueChanged;
    }
}
