/*
 * Declares a named, versioned factory that builds a MainDispatcherBase from a list of factories
 * and may throw reflective exceptions while doing so.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface TemplateFactory {
    int getVersion();

    String getName();

    MainDispatcherBase createInstance(List factories) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
