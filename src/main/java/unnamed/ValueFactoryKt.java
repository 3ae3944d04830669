/*
 * Factory helpers that build a NamedValue from a name, a default-value supplier and a change
 * callback. createLazy fixes the default to Unit through unitValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class ValueFactoryKt {

    @NotNull
    public static final NamedValue create(
            final String name,
            final Function0<?> defaultValue,
            final Function1<Object, Unit> onValueChanged
    ) {
        return new NamedValueImpl(name, defaultValue, onValueChanged);
    }

    @NotNull
    public static final NamedValue createLazy(
            final String name,
            final Function1<Object, Unit> onValueChanged
    ) {
        // The method reference makes the default supplier return Unit.INSTANCE on every call.
        return create(name, ValueFactoryKt::unitValue, onValueChanged);
    }

    public static final Unit unitValue() {
        return Unit.INSTANCE;
    }

}
